package com.netflix.games.logging

import com.netflix.games.reporting.MetricsReporter

/** The reporter a social API logs its failed results to: the SDK's [MetricsReporter]. */
typealias MetricsLogger = MetricsReporter
