package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

/** Call tracing (written from its callers): logs the method that called trace(). */
object TraceUtil {
    @JvmStatic
    fun trace() {
        val caller = Thread.currentThread().stackTrace.getOrNull(3) ?: return
        Log.d("nf_trace", "${caller.className}.${caller.methodName}")
    }
}
