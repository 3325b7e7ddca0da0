/*
 * Adapts a CrashReporter to the backend interface by passing calls through and supplying the
 * stored Context when the config is requested. Handled exceptions also go to the ClLogger.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.games.cl.ClLogger
import java.io.File
import unnamed.StringTable9

class LoggingCrashReporter(
    private val context: Context,
    private val crashReporter: CrashReporter,
    private val logger: ClLogger
) : CrashReportingBackend {
    override fun addAttachment(file: File) =
        crashReporter.addAttachment(file)

    override fun addAttribute(key: String, value: String) =
        crashReporter.addAttribute(key, value)

    /**
     * Throws instead of delegating, so the wrapped reporter is never asked to crash, and the
     * exception propagates out through any wrapper.
     */
    override fun forceCrash() {
        throw RuntimeException(StringTable9.get(5636))
    }

    override fun getCrashReporterConfig(): CrashReporterConfig =
        crashReporter.getCrashReporterConfig(context)

    override fun getSymbolicationId(): String =
        crashReporter.getSymbolicationId()

    override fun leaveBreadcrumb(breadcrumb: String) =
        crashReporter.leaveBreadcrumb(breadcrumb)

    /**
     * The reporter records the exception before the logger does, so if the reporter call throws,
     * the logger never sees the exception.
     */
    override fun logHandledException(e: Throwable) {
        crashReporter.logHandledException(e)
        logger.reportThrowable(e)
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        crashReporter.registerConfigChangeListener(listener)
    }

    override fun removeAllAttachments() {
        crashReporter.removeAllAttachments()
    }
}
