package com.netflix.mediaclient.util.network

import kotlin.math.pow
import kotlin.random.Random

/**
 * Exponential backoff (written from WebSocketConnector's constructor call): the initial delay
 * times multiplier^attempt, spread by ±jitter (a fraction), kept between the minimum and maximum.
 */
class ExponentialBackoff(
    private val initialBackoffMs: Int,
    private val jitter: Double,
    private val multiplier: Double,
    private val minDelayMs: Int,
    private val maxDelayMs: Int,
) : BackoffPolicy {
    override fun nextDelayMs(attempt: Int): Long {
        val base = initialBackoffMs * multiplier.pow(attempt.toDouble())
        val spread = base * jitter * (2 * Random.nextDouble() - 1)
        return (base + spread).toLong().coerceIn(minDelayMs.toLong(), maxDelayMs.toLong())
    }
}
