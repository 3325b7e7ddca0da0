package com.netflix.nfgsdk.internal.qoe.performance.trace

import android.os.Handler
import android.os.HandlerThread
import com.netflix.mediaclient.LogTag as Loggable
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import unnamed.CompositeMetricStrings
import unnamed.StringTable4

/**
 * Gives access to a background handler for the tracer to execute any tasks on.
 */
internal class BackgroundHandlerProvider : HandlerProvider {
    override fun getHandler() = backgroundHandler

    companion object : Loggable(CompositeMetricStrings.decodeString2(14797))

    /**
     * The thread is started here so that its looper exists when the handler below is created from
     * it; this declaration must stay first.
     */
    private val handlerThread = HandlerThread(StringTable4.decodeString2(14801)).apply { start() }
    private val backgroundHandler = Handler(handlerThread.looper)
}
