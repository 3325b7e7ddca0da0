package com.netflix.games.performance.telemetry

import unnamed.StringTableAdapterC

/**
 * Marks that a certain game checkpoint has been reached.
 *
 * @param checkpointNumber represents the order of checkpoints to get to [GameComplete].
 *        This should be an integer starting from 1 and incrementing sequentially each time.
 * @param checkpointName represents the internal name for the checkpoint (e.g "act-1-complete" or "act-2-complete" or "ending-act-loaded".)
 * @param checkpointType represents the requested category type.
 * @param checkpointDesc an optional description to provide more info around the checkpoint if any.
 */
class ProgressCheckpointComplete(
        val checkpointNumber: Double,
        val checkpointName: String,
        val checkpointType: String,
        val checkpointDesc: String = ""
) : InGameEvent(StringTableAdapterC.lookupLabel(5703))
