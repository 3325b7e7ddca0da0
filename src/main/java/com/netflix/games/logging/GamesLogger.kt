package com.netflix.games.logging

import com.netflix.games.reporting.MetricsReporter

/** The reporter the profiles providers log to: the SDK's [MetricsReporter]. */
typealias GamesLogger = MetricsReporter
