package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

/**
 * Runs the action of a [MslRunner] after a delay given in milliseconds.
 */
internal class IntDelayedRunTask(
    private val delayMillis: Int,
    private val runner: MslRunner
) {

    /**
     * Waits [delayMillis] milliseconds, then runs the action of the given runner.
     */
    suspend fun run() {
        // The Int is widened to Long for delay(). A zero or negative value does not wait at all.
        delay(delayMillis.toLong())
        // This is not reached if the coroutine is cancelled during the wait, because delay throws.
        MslRunner.execute(runner)
    }
}
