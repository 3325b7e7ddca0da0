/*
 * Accumulates non-negative samples into a running count, sum, minimum, maximum and, when
 * trackSquares is set, a sum of squares, then packages them as SummaryStatistics. Callers call
 * record for each value, check hasData or call summary, and call reset to start again. summary
 * returns null until at least one sample has been recorded.
 */
package com.netflix.nfgsdk.internal.qoe.e.b.c

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.qoe.core.metrics.histogram.data.model.QoeMetric
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class MetricAccumulator(
    @JvmField var name: String,
    @JvmField var trackSquares: Boolean = false
): QoeMetric {

    companion object : LogTag("PerformanceCaptureData") {
        private val symbols = DecimalFormatSymbols(Locale.US)
        private val decimal = DecimalFormat("#.##", symbols)
    }

    private var count = 0L
    private var sum = 0.0
    /**
     * min starts at Double.MAX_VALUE and max at -Double.MAX_VALUE so the first sample replaces
     * both; for example, recording 3.0 sets min and max to 3.0.
     */
    private var min = Double.MAX_VALUE
    private var max = -Double.MAX_VALUE
    private var sumOfSquares = 0.0

    fun record(value: Double) {
        if (!(value >= 0.0)) {
            // Negative and NaN values are ignored
            return
        }

        count++
        sum += value
        if (trackSquares) {
            sumOfSquares += value * value
        }
        if (value < min) {
            min = value
        }
        if (value > max) {
            max = value
        }
    }

    fun hasData(): Boolean {
        return count > 0
    }

    fun reset() {
        sum = 0.0
        count = 0
        min = Double.MAX_VALUE
        max = -Double.MAX_VALUE
        sumOfSquares = 0.0
    }

    fun summary() : SummaryStatistics? {
        if (count <= 0) {
            return null
        }
        // The sum of squares is passed as null when trackSquares is false, so a zero total is not
        // reported for a value that was never tracked.
        return SummaryStatistics(min, max, if (trackSquares) sumOfSquares else null, count, sum)
    }
}
