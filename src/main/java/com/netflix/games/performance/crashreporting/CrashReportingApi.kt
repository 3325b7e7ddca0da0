package com.netflix.games.performance.crashreporting

import java.io.File

/** What a game may add to its crash reports: handled exceptions, breadcrumbs, attributes, files. */
interface CrashReportingApi {
    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(breadcrumb: String)

    fun addAttribute(key: String, value: String)

    fun addAttachment(file: File)

    fun removeAllAttachments()
}
