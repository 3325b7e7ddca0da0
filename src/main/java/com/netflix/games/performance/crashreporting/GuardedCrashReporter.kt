/*
 * Sits outermost in the chain and passes each call straight to its backend, except the two
 * attachment calls, which first check the config's attachment flag.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

/**
 * Forwards all calls to a [CrashReportingBackend], skipping the attachment calls
 * when attachments are disabled in the current [CrashReporterConfig].
 */
class GuardedCrashReporter(
    private val backend: CrashReportingBackend
) : CrashReportingApi, CrashReportingExtendedApi {
    /**
     * The flag is read from the backend's config on every call, not cached, so whatever config the
     * backend returns at that moment decides; when the flag is off, the file is dropped without
     * notice.
     */
    override fun addAttachment(file: File) {
        if (getCrashReporterConfig().isAttachmentEnabled) {
            backend.addAttachment(file)
        }
    }

    override fun addAttribute(key: String, value: String) =
        backend.addAttribute(key, value)

    override fun forceCrash() =
        backend.forceCrash()

    override fun getCrashReporterConfig(): CrashReporterConfig =
        backend.getCrashReporterConfig()

    override fun getSymbolicationId(): String =
        backend.getSymbolicationId()

    override fun leaveBreadcrumb(breadcrumb: String) =
        backend.leaveBreadcrumb(breadcrumb)

    override fun logHandledException(e: Throwable) =
        backend.logHandledException(e)

    override fun registerConfigChangeListener(listener: ConfigChangeListener) =
        backend.registerConfigChangeListener(listener)

    /**
     * Guarded the same way as adding, so with attachments off, any attachments the backend already
     * holds stay in place.
     */
    override fun removeAllAttachments() {
        if (getCrashReporterConfig().isAttachmentEnabled) {
            backend.removeAllAttachments()
        }
    }
}
