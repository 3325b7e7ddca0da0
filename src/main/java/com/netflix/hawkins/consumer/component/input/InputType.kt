/*
 * Maps each of three input variants to a fixed row of twelve Dp measurements. Each value comes
 * from calling diff() on a putMetric entry and turning the number into Dp with .dp. This happens
 * once, when the enum is first initialised, and the stored values are never recomputed afterwards.
 * The fields have only positional names, so every caller must agree on which index means which
 * measurement.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.set.putMetric

/**
 * Dimensions of each input variant, read from design tokens; the last three default to 0.dp.
 */
enum class InputType(
    val dimen1: Dp,
    val dimen2: Dp,
    val dimen3: Dp,
    val dimen4: Dp,
    val dimen5: Dp,
    val dimen6: Dp,
    val dimen7: Dp,
    val dimen8: Dp,
    val dimen9: Dp,
    val dimen10: Dp = 0.0f.dp,
    val dimen11: Dp = 0.0f.dp,
    val dimen12: Dp = 0.0f.dp,
) {
    /**
     * Standard input passes all twelve measurements, each from its own token entry.
     */
    Input(
        dimen1 = putMetric.simpleArrayMapEquals.diff().dp,
        dimen2 = putMetric.CpuFrequencyMetrics.diff().dp,
        dimen3 = putMetric.reset.diff().dp,
        dimen4 = putMetric.CpuMetrics.diff().dp,
        dimen5 = putMetric.readProcFile.diff().dp,
        dimen6 = putMetric.CpuMetricsCollector.diff().dp,
        dimen7 = putMetric.CpuMetricsCollectorInitializer.diff().dp,
        dimen8 = putMetric.readFieldAsS.diff().dp,
        dimen9 = putMetric.ProcFileReader.diff().dp,
        dimen10 = putMetric.start.diff().dp,
        dimen11 = putMetric.getClockTicksPerSecond.diff().dp,
        dimen12 = putMetric.hasNext.diff().dp,
    ),

    /**
     * Phone number input also supplies all twelve, from a separate set of token entries, so it can
     * differ from Input at any position.
     */
    InputPhoneNumber(
        dimen1 = putMetric.copyArrayInto.diff().dp,
        dimen2 = putMetric.checkNotNull.diff().dp,
        dimen3 = putMetric.CpuFrequencyMetricsCollectorInitializer1.diff().dp,
        dimen4 = putMetric.CpuFrequencyMetricsCollector.diff().dp,
        dimen5 = putMetric.getReader.diff().dp,
        dimen6 = putMetric.sparseIntArrayEquals.diff().dp,
        dimen7 = putMetric.CpuFrequencyMetricsCollectorInitializer.diff().dp,
        dimen8 = putMetric.readCoreStats.diff().dp,
        dimen9 = putMetric.getProcessorCountFromProc.diff().dp,
        dimen10 = putMetric.getTotalCores.diff().dp,
        dimen11 = putMetric.getPath.diff().dp,
        dimen12 = putMetric.accept.diff().dp,
    ),

    /**
     * Text area passes only dimen1 to dimen9, so code reading dimen10, dimen11 or dimen12 for this
     * variant gets zero.
     */
    InputTextArea(
        dimen1 = putMetric.skipSpaces.diff().dp,
        dimen2 = putMetric.next.diff().dp,
        dimen3 = putMetric.skipPast.diff().dp,
        dimen4 = putMetric.rewind.diff().dp,
        dimen5 = putMetric.ProcFileReaderParseException.diff().dp,
        dimen6 = putMetric.readNumber.diff().dp,
        dimen7 = putMetric.close.diff().dp,
        dimen8 = putMetric.skipLines.diff().dp,
        dimen9 = putMetric.Sysconf.diff().dp,
    ),
}
