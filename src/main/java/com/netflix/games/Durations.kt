/*
 * Holds one shared default duration of ten seconds.
 */
package com.netflix.games

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object Durations {
    @JvmStatic
    val defaultDuration: Duration = 10.toDuration(DurationUnit.SECONDS)
}
