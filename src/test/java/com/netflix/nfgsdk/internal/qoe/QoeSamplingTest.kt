package com.netflix.nfgsdk.internal.qoe

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType
import com.netflix.nfgsdk.internal.qoe.core.metrics.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.e.b.c.MetricAccumulator
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.CpuMetric
import com.netflix.nfgsdk.internal.qoe.e.b.c.a.RuntimeMemoryMetric
import com.netflix.nfgsdk.internal.qoe.impl.QoeControllerImpl
import com.netflix.nfgsdk.internal.qoe.performance.trace.PerformanceTraceBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.time.Duration

/** The samplers' accumulation and the rules by which the QoE config samples metrics in or out. */
@RunWith(RobolectricTestRunner::class)
class QoeSamplingTest {
    private val handler = Handler(Looper.getMainLooper())
    private val mainHandler = HandlerProvider { handler }

    /** Negative and NaN readings are dropped; zero counts; squares are summed only when asked; a reset empties it. */
    @Test
    fun anAccumulatorSummarisesOnlyValidReadings() {
        val squares = MetricAccumulator("x", trackSquares = true)
        listOf(2.0, 3.0, -1.0, Double.NaN).forEach { squares.record(it) }
        val summary = squares.summary()!!.toJSONObject()
        assertEquals(2.0, summary.getDouble("min"), 0.0)
        assertEquals(3.0, summary.getDouble("max"), 0.0)
        assertEquals(13.0, summary.getDouble("sumOfSquares"), 0.0)
        assertEquals(2L, summary.getLong("count"))
        assertEquals(5.0, summary.getDouble("sum"), 0.0)
        squares.reset()
        assertFalse(squares.hasData())
        assertNull(squares.summary())

        // Readings of 0: a max of 0; no squares unless asked.
        val plain = MetricAccumulator("y").apply { record(0.0) }.summary()!!.toJSONObject()
        assertEquals(0.0, plain.getDouble("max"), 0.0)
        assertFalse(plain.has("sumOfSquares"))
    }

    /** A delta metric's first reading, and its first after a reset, only take the baseline. */
    @Test
    fun aDeltaMetricReadsItsBaselineAfterEachReset() {
        val cpu = CpuMetric(mainHandler, 10_000, null)
        cpu.update()
        assertFalse(cpu.isReady())
        Thread.sleep(5)
        cpu.update()
        assertTrue(cpu.getStatistics().containsKey("cpuUsage"))
        cpu.refresh()
        assertFalse(cpu.isReady())
        cpu.update()
        assertFalse(cpu.isReady())
        Thread.sleep(5)
        cpu.update()
        assertEquals(1L, cpu.getStatistics()["cpuUsage"]!!.toJSONObject().getLong("count"))
    }

    /** A periodic metric reads at start and each interval until stopped; its listener hears each change once. */
    @Test
    fun aPeriodicMetricReadsEachIntervalWhileStarted() {
        val heard = mutableListOf<String>()
        val listener = object : QoeEventListener {
            override fun onStarted(event: CaptureType) { heard += "start" }
            override fun onStopped(event: CaptureType) { heard += "stop" }
            override fun onUpdated(event: CaptureType) { heard += "update" }
        }
        val memory = RuntimeMemoryMetric(mainHandler, 10_000, listener)
        memory.start()
        memory.start()
        ShadowLooper.shadowMainLooper().idle()
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(10))
        memory.stop()
        memory.stop()
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(30))
        assertEquals(listOf("start", "update", "update", "stop"), heard)
        assertEquals(2L, memory.getStatistics()["usedMemory"]!!.toJSONObject().getLong("count"))
    }

    /** A percentage of 0 never samples its metric and 100 always does. */
    @Test
    fun theConfigsPercentagesSampleMetricsInAndOut() {
        val app = RuntimeEnvironment.getApplication()
        // With no performance metric sampled, the platform is not asked for anything.
        val platform = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetflixPlatform::class.java)) { _, method, _ ->
            throw AssertionError("platform used: ${method.name}")
        } as NetflixPlatform
        // battery, CPU, FPS, memory, navigation, network
        val navigationOnly = QoeControllerImpl(app, platform, QoeConfig(0, 0, 0, 0, 100, 0))
        assertNotNull(navigationOnly.navigationMetric)
        assertNull(navigationOnly.validMetric)
        assertNull(navigationOnly.requestTracker())
        val networkOnly = QoeControllerImpl(app, platform, QoeConfig(0, 0, 0, 0, 0, 100))
        assertNull(networkOnly.navigationMetric)
        assertNotNull(networkOnly.requestTracker())
    }

    /** A trace builder counts as built after its build, with debug checks off as in this build. */
    @Test
    fun aTraceBuilderIsBuiltAfterItsBuild() {
        val builder = PerformanceTraceBuilder()
        assertFalse(builder.isBuilt())
        builder.build { data, endTime, time -> PerformanceTraceReported(data, endTime, time) }
        assertTrue(builder.isBuilt())
    }
}
