package com.netflix.games.performance.crashreporting

/** What the Unity bridge adds to [CrashReportingApi]: a forced crash, the config and its changes, the symbolication id. */
interface CrashReportingExtendedApi {
    fun forceCrash()

    fun getCrashReporterConfig(): CrashReporterConfig

    fun getSymbolicationId(): String

    fun registerConfigChangeListener(listener: ConfigChangeListener)
}
