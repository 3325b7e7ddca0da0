/*
 * Exposes a set implementation as both crash-reporting APIs and forwards every call unchanged,
 * except adding and removing attachments. Those two run only while the current config has
 * isAttachmentEnabled set; otherwise they do nothing.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

class ExtendedCrashReporter(
    private val delegate: set
) : CrashReportingApi, CrashReportingExtendedApi {
    override fun getSymbolicationId() = delegate.getSymbolicationId()

    override fun getCrashReporterConfig() = delegate.getCrashReporterConfig()

    override fun logHandledException(throwable: Throwable) = delegate.logHandledException(throwable)

    override fun leaveBreadcrumb(breadcrumb: String) = delegate.leaveBreadcrumb(breadcrumb)

    override fun addAttribute(key: String, value: String) = delegate.addAttribute(key, value)

    override fun addAttachment(file: File) {
        // The config is read again on each call, so a flag change applies to the next attachment.
        if (getCrashReporterConfig().isAttachmentEnabled) {
            delegate.addAttachment(file)
        }
    }

    override fun removeAllAttachments() {
        // A skipped removal leaves attachments added earlier in place.
        if (getCrashReporterConfig().isAttachmentEnabled) {
            delegate.removeAllAttachments()
        }
    }

    override fun registerConfigChangeListener(listener: ConfigChangeListener) =
        delegate.registerConfigChangeListener(listener)

    override fun forceCrash() = delegate.forceCrash()
}
