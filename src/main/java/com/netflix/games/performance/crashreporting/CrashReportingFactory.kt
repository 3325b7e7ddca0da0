/*
 * Assembles the crash reporting API as a guard over a logging backend over the holder's reporter.
 * That reporter is fetched once at creation, so a reporter set on the holder later is not seen.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext as ContextProvider
import com.netflix.mediaclient.service.config.ConfigAgent

object CrashReportingFactory {
    @JvmStatic
    fun create(
        logger: ClLogger,
        config: ConfigAgent,
        contextProvider: ContextProvider,
    ): CrashReportingApi =
        GuardedCrashReporter(
            LoggingCrashReporter(
                contextProvider.getContext(),
                CrashReporterHolder.get(),
                logger
            )
        )
}
