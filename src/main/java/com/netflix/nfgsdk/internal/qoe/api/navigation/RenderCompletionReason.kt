package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's render (its navigation level) ended. */
enum class RenderCompletionReason {
    SUCCESS,
    CANCELED,
    FAILED,
}
