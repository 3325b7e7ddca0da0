package com.netflix.games.player.access

/**
 * Records a metric for the current state and publishes a freshly computed state.
 */
internal suspend fun AccessServiceImpl.publishAccessState() {
    // The metric is recorded before stateHolder is replaced with the newly computed state.
    val currentState = describeState()

    // EVENT
    recordMetric(currentState)

    // REPORTED SET
    val newState = computeState()
    stateHolder.set(newState)
}
