package com.netflix.games.features

/**
 * Stand-in for the platform's feature-flag service, which is not in the tree: every flag answers
 * the default config's value (off), as ConfigurationAgent does for the SDK config.
 */
object FeatureFlagService : FeatureFlagStore, FeatureFlag {
    override fun isFeatureEnabled(): Boolean = false

    override suspend fun awaitEnabled(): Boolean = false
}
