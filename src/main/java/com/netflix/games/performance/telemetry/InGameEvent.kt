package com.netflix.games.performance.telemetry

/** An event the game logs through TelemetryApi.logEvent, known by its event name. */
abstract class InGameEvent(val name: String)
