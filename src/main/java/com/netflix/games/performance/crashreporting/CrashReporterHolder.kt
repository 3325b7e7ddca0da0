package com.netflix.games.performance.crashreporting

object CrashReporterHolder {
    @JvmField
    var crashReporter: CrashReporter? = null

    /**
     * Installs a NoOpCrashReporter on first use if none was set, so callers never receive null.
     */
    @JvmStatic
    fun get(): CrashReporter {
        if (crashReporter == null) {
            synchronized(this) {
                if (crashReporter == null) {
                    crashReporter = NoOpCrashReporter()
                }
            }
        }
        return crashReporter!! // It should not be null at this point, still do the safety check
    }
}
