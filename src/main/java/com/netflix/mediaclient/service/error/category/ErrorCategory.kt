package com.netflix.mediaclient.service.error.category

/** Where a reported failure came from (the categories DeviceAuthAgent and the MSL agent name). */
enum class ErrorCategory {
    DRM,
    MSL,
}
