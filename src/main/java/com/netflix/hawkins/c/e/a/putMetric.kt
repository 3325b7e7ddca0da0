/*
 * Gathers component token values in one singleton object whose property initializers and three
 * init blocks run in declaration order the first time the object is accessed. Nearly every
 * property points at the same set.getMetric.PlatformErrorReporter object, so reading any of them
 * gives an identical value. Only cornerExtraSmallTop differs, naming a corner shape entry instead.
 * Each init block calls equals.putMetric with set.diff.start, so that call runs three times during
 * initialization, interleaved with the property assignments around it.
 */
package com.netflix.hawkins.c.e.a

import com.netflix.hawkins.consumer.tokens.e.equals
import com.netflix.hawkins.consumer.tokens.set

/**
 * Component tokens resolved against the consumer token set.
 */
object putMetric {
    /**
     * Holds the same single object as every other property of this type, so callers get an
     * identical value from each of them.
     */
    val diff: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val CompositeMetrics: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val putMetric: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    /**
     * Resolves to the CornerExtraSmallTop entry, whose shape, like that of every entry of that
     * enum, is a RoundedCornerShape with 4 dp corners.
     */
    val cornerExtraSmallTop: getMetric = getMetric.CornerExtraSmallTop

    val setMetric: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val setIsValid: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val isValid: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val getMetrics: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val equalsMetric: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val createMetrics: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val getSnapshot: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val CompositeMetricsCollectorBuilder: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val CompositeMetricsCollector: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val getLatestDiffAndReset: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val build: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val StatefulSystemMetricsCollector: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val getLatestDiff: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val addMetricsCollector: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val SystemMetrics: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val SystemMetricsLoggerDelegate: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val wtf: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val SystemMetricsLogger: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val SystemMetricsCollector: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val checkNotNull: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    /**
     * Runs after the properties declared above it and before those below, because Kotlin executes
     * object property initializers and init blocks in source order.
     */
    init {
        equals.putMetric(set.diff.start)
    }

    val copyArrayInto: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val Utilities: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val simpleArrayMapEquals: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val CpuFrequencyMetrics: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    /**
     * Second identical call, with the same argument as the first.
     */
    init {
        equals.putMetric(set.diff.start)
    }

    val getPath: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    val getReader: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter

    /**
     * Third identical call, made just before readCoreStats is assigned.
     */
    init {
        equals.putMetric(set.diff.start)
    }

    val readCoreStats: set.getMetric.PlatformErrorReporter = set.getMetric.PlatformErrorReporter
}
