package com.netflix.games.features

/** One feature flag; awaitEnabled suspends until its value is known. */
interface FeatureFlag {
    suspend fun awaitEnabled(): Boolean
}
