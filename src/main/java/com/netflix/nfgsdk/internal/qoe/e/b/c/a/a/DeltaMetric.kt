package com.netflix.nfgsdk.internal.qoe.e.b.c.a.a

/**
 * A metric whose reading is the change since its previous reading (CPU time, frames drawn): after
 * a reset the metrics manager reads an active one at once, which takes the new baseline (written
 * from the manager's refresh, `qoe/e/b/PerformanceMetricsManager`).
 */
internal interface DeltaMetric
