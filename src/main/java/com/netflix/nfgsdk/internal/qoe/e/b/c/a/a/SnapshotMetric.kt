package com.netflix.nfgsdk.internal.qoe.e.b.c.a.a

/**
 * A metric whose reading is a state at that moment (memory, battery) rather than a rate over
 * time: each capture takes a reading of it, in the foreground too (written from the metrics
 * manager's capture, `qoe/e/b/PerformanceMetricsManager`).
 */
internal interface SnapshotMetric
