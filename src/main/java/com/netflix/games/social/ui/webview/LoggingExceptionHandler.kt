/*
 * Logs uncaught coroutine exceptions at debug level under the social webview's log tag, so they
 * are recorded instead of reaching the default handler.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The CoroutineExceptionHandler key lets coroutine builders find this handler in their context.
 */
class LoggingExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // Logs only the throwable's string form, with no stack trace.
        Log.d(SocialWebView.logTag, "singleton social webview: $throwable")
    }
}
