package com.netflix.mediaclient.ui

import java.util.concurrent.atomic.AtomicLong

/** Makes the key a started screen carries, so the flow that started it can wait for its result. */
object NetflixActivitySessionKeyGenerator {
    private val counter = AtomicLong()

    /** Unique per call: the flow's name and a running number. */
    fun generate(name: String): String = "$name-${counter.incrementAndGet()}"
}
