package com.netflix.games.logging

import com.netflix.games.reporting.MetricsReporter

/** The reporter an API client logs its failed results to: the SDK's [MetricsReporter]. */
typealias SdkLogger = MetricsReporter
