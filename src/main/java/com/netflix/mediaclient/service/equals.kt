package com.netflix.mediaclient.service

/**
 * The game features agent as the social panel's repository provider reads it (written from its
 * caller, `games/social/ui/d/SocialInternalRepoProvider`): it hands out the social layer the panel's repository reads.
 */
interface equals {
    fun CompositeMetricsCollector(): Any
}
