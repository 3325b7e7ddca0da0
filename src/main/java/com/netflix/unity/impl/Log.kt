/*
 * Passes four log levels to android.util.Log behind one flag; once lockLogs sets it, each later
 * call drops its message, and no code here clears it.
 */
package com.netflix.unity.impl

/** The Unity bridge's log: android.util.Log under a lock the game can close (ngpDisableLogs). */
object Log {
    /**
     * Volatile so a lock set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var locked = false

    @JvmStatic
    fun lockLogs() {
        locked = true
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        if (!locked) android.util.Log.i(tag, message)
    }

    @JvmStatic
    fun v(tag: String, message: String) {
        if (!locked) android.util.Log.v(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        if (!locked) android.util.Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun d(tag: String, format: String, vararg args: Any?) {
        if (!locked) android.util.Log.d(tag, if (args.isEmpty()) format else String.format(format, *args))
    }
}
