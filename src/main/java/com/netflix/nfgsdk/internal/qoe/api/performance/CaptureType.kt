package com.netflix.nfgsdk.internal.qoe.api.performance

/**
 * The kinds of performance metric a capture samples (written from its callers: the metrics
 * manager's sets and samplers, `qoe/e/b/PerformanceMetricsManager`).
 */
enum class CaptureType {
    Battery,
    CPU,
    FPS,
    ProcessMemory,
    RuntimeMemory,
    SystemMemory,
}
