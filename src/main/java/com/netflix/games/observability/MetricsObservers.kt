package com.netflix.games.observability

/** The factories' name for the logger their classes log through (DeepLinksClientImpl's `logger`). */
typealias MetricsObservers = com.netflix.games.logging.Logger
