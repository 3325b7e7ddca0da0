/*
 * Assembles the crash-reporting API: the reporter from CrashReporterHolder is wrapped in
 * DefaultCrashReporter, then in ExtendedCrashReporter, which gates attachment calls.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger

object CompositeMetrics {
    @JvmStatic
    fun create(
        logger: ClLogger,
        config: com.netflix.mediaclient.service.config.putMetric,
        provider: com.netflix.mediaclient.service.diff,
    ): CrashReportingApi {
        // Each call builds a new pair of wrappers around the reporter that the holder returns.
        return ExtendedCrashReporter(
            DefaultCrashReporter(
                provider.c_(),
                CrashReporterHolder.get(),
                logger,
            ),
        )
    }
}
