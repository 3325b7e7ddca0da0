package com.netflix.mediaclient.util

/** Names the log target that error loggers are registered and looked up under. */
object LogTargets {
    private const val DEFAULT = "default"

    @JvmStatic
    fun getDefault(): String = DEFAULT
}
