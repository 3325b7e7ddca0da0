package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/** The main thread's handler (written from its caller, RecaptchaRequestHandler). */
object MainThread {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
