/*
 * Immutable snapshot of project, app, device and player details plus foreground and attachment
 * flags, replaced through copy whenever one field changes.
 */
package com.netflix.games.performance.crashreporting

data class CrashReporterConfig(
    val projectId: String,
    val applicationId: String,
    val applicationVersion: String?,
    val applicationBuildVersion: String?,
    val deviceModel: String?,
    val deviceOSVersion: String,
    val playerId: String?,
    val applicationIsInForeground: Boolean,
    val isAttachmentEnabled: Boolean,
)
