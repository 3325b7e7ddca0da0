package com.netflix.games.telemetry

/** SharingApiFactory's name for the logger the sharing client logs through (its `logger`). */
typealias SdkMetrics = com.netflix.games.logging.Logger
