package com.netflix.mediaclient.service.msl

/**
 * Runs the action of a [MslRunner] without delay.
 */
internal class RunNowTask(
    private val runner: MslRunner
) {

    /**
     * Runs the action of the given runner.
     */
    suspend fun run() {
        // Runs at once, unlike the delayed tasks, which wait first.
        MslRunner.execute(runner)
    }
}
