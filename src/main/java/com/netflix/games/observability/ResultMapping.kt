package com.netflix.games.observability

/** A class that logs under its [name] through [metrics]. */
interface ResultMapping {
    val metrics: MetricsObservers
    val name: String

    fun log(message: String) = metrics.debug(name) { message }
}
