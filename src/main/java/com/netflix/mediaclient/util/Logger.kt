package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what a view model's coroutine throws, so the screen stays up. */
object Logger {
    fun exceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable -> Log.e("nf_ui", throwable, "coroutine failed") }
}
