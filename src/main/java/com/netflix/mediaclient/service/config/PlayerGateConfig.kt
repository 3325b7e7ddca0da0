package com.netflix.mediaclient.service.config

/**
 * Player gating configuration.
 *
 * @property gateLocations The locations where player gating occurs
 * @property maximumGateFailures The maximum number of gate failures allowed
 * @property playerAgeGate The [PlayerAgeGate] settings
 */
public data class PlayerGateConfig(
    val gateLocations: List<PlayerGateLocation>,
    val maximumGateFailures: Int,
    val playerAgeGate: PlayerAgeGate,
)
