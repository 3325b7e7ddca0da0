package com.netflix.games.social.ui

/**
 * Feature flag, disabled by default.
 */
data class FeatureFlag(val enabled: Boolean = false)
