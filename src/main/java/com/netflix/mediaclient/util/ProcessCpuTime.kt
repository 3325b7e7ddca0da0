package com.netflix.mediaclient.util

import android.os.Process

/** CPU time this process has used, in milliseconds. */
object ProcessCpuTime {
    @JvmStatic
    fun read(): Long = Process.getElapsedCpuTime()
}
