package com.netflix.games.performance.telemetry

import unnamed.StringTable2

/**
 * Marks that a new game has been resumed or started within this session.
 */
class NewGameStart : InGameEvent(StringTable2.lookupLabel(5698))
