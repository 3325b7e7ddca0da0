package com.netflix.games.performance.telemetry

import unnamed.StringTable9

/**
 * Marks that a game has been completed successfully.
 */
class GameComplete : InGameEvent(StringTable9.lookupLabel(5689))
