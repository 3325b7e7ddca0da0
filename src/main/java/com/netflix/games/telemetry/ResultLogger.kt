package com.netflix.games.telemetry

/** A class that reports under its [tag] through [metrics]. */
interface ResultLogger {
    val metrics: SdkMetrics
    val tag: String
}
