package com.netflix.games.features

/** The SDK's store of feature switches, asked synchronously (TelemetryApiImpl asks it first). */
interface FeatureFlagStore {
    fun isFeatureEnabled(): Boolean
}
