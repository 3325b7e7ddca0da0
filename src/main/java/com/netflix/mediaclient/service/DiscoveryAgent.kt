package com.netflix.mediaclient.service

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent

/**
 * The platform agent the discovery screens reach their data through (written from its caller,
 * DiscoveryRepoProvider: the agent registered under string 79, cast to this, then
 * `getDiscoveryUiAgent()`).
 */
interface DiscoveryAgent {
    fun getDiscoveryUiAgent(): DiscoveryUiAgent
}
