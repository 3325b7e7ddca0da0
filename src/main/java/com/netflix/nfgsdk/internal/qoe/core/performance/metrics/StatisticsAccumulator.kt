/*
 * Keeps running count, sum, minimum, maximum and, if withSquares is set, sum of squares over
 * non-negative samples, and reports them as a SummaryStatistics snapshot. Callers feed values
 * through add, check hasSamples or read summary, and call reset to start a new window. All state
 * lives in the instance fields.
 */
package com.netflix.nfgsdk.internal.qoe.core.performance.metrics

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

class StatisticsAccumulator(
    @JvmField var name: String,
    @JvmField var withSquares: Boolean = false
) : MetricStatistics {

    private var sumOfSquares: Double = 0.0

    private var count: Long = 0L

    private var sum: Double = 0.0

    /**
     * Starts at the largest double so that the first accepted sample always replaces it. For
     * example, add(3.0) on a fresh accumulator sets min to 3.0.
     */
    private var min: Double = Double.MAX_VALUE

    /**
     * Starts at the most negative finite double, so the first sample also becomes max. After
     * add(3.0), min and max are both 3.0.
     */
    private var max: Double = -Double.MAX_VALUE

    fun reset() {
        sum = 0.0
        count = 0L
        sumOfSquares = 0.0
        min = Double.MAX_VALUE
        max = -Double.MAX_VALUE
    }

    /** Negative values are ignored. */
    fun add(value: Double) {
        // A negative value changes no field, so add(-1.0) does not raise count.
        if (value >= 0.0) {
            count += 1L
            sum += value
            if (withSquares) {
                sumOfSquares += value * value
            }
            if (value < min) {
                min = value
            }
            if (value > max) {
                max = value
            }
        }
    }

    /** Null until at least one sample has been added. */
    val summary: SummaryStatistics?
        get() {
            if (count <= 0L) {
                return null
            }
            // Sum of squares is reported as null unless withSquares is set. Adding 2.0 and 4.0
            // with squares gives min 2, max 4, sumOfSquares 20, count 2 and sum 6.
            return SummaryStatistics(min, max, if (withSquares) sumOfSquares else null, count, sum)
        }

    fun hasSamples(): Boolean {
        return count > 0L
    }

    companion object : LogTag(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(14846)) {

        private val symbols: DecimalFormatSymbols = DecimalFormatSymbols(Locale.US)

        init {
            DecimalFormat("#.##", symbols)
        }
    }
}
