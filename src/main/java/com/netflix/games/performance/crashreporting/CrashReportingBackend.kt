package com.netflix.games.performance.crashreporting

/** The reporter behind [GuardedCrashReporter]: every public and extended crash-reporting call. */
interface CrashReportingBackend : CrashReportingApi, CrashReportingExtendedApi
