/*
 * Measures frames per second by counting Choreographer frame callbacks on the main thread and
 * dividing the frames counted between two update calls by the time between them. The first update
 * starts the count, and each update takes a reading. The callback re-posts itself only while the
 * metric is active, so counting ends on its own. refresh drops the baseline, so the next update
 * only sets a new one.
 */
package com.netflix.nfgsdk.internal.qoe.e.b.c.a

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.netflix.games.internal.TimeProvider
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.DeltaMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.a.PeriodicMetric
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's frame rate (written from the metrics manager's FPS set): the main thread's
 * Choreographer counts the frames drawn while the metric is active, and each reading records the
 * frames per second since the previous one ("fps").
 */
internal class FrameRateMetric(
    host: HandlerProvider,
    intervalMs: Long,
    listener: QoeEventListener?
) : PeriodicMetric(CaptureType.FPS, listener, host, intervalMs), DeltaMetric {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The frame callback increments this on the main thread and update reads it, hence the atomic
     * counter.
     */
    private val frames = AtomicLong()
    @Volatile
    private var counting = false
    private var baselineFrames = -1L
    private var baselineNanos = 0L

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            frames.incrementAndGet()
            if (isActive()) {
                Choreographer.getInstance().postFrameCallback(this)
            } else {
                counting = false
            }
        }
    }

    override fun update() {
        super.update()
        if (!counting) {
            counting = true
            // Posted to the main looper so getInstance returns the main thread's Choreographer.
            // counting is set first, so later updates do not start a second callback chain.
            mainHandler.post { Choreographer.getInstance().postFrameCallback(frameCallback) }
        }
        val now = TimeProvider.nanoTime()
        val count = frames.get()
        if (baselineFrames >= 0) {
            val seconds = (now - baselineNanos).toDouble() / TimeUnit.SECONDS.toNanos(1)
            if (seconds > 0) {
                // For example, 600 frames counted over 10 seconds records 60.0. A baselineFrames
                // of -1 means there is no baseline yet, so the first update after creation or
                // refresh records nothing.
                record("fps", (count - baselineFrames) / seconds)
            }
        }
        baselineFrames = count
        baselineNanos = now
    }

    override fun refresh() {
        super.refresh()
        baselineFrames = -1L
    }
}
