package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

/**
 * Runs the action of a [MslRunner] after a delay given in milliseconds.
 */
internal class DelayedRunTask(
    private val delayMillis: Long,
    private val runner: MslRunner
) {

    /**
     * Waits [delayMillis] milliseconds, then runs the action of the given runner.
     */
    suspend fun run() {
        // Zero or negative returns at once. Cancellation during the wait skips execute.
        delay(delayMillis)
        MslRunner.execute(runner)
    }
}
