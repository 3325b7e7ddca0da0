package com.netflix.nfgsdk.internal.qoe.api.navigation

/**
 * Logs the render of a screen's navigation level (written from its implementation,
 * impl/logging/NavigationLevelTracker): a session opened when the screen starts and ended with
 * how its render ended.
 */
interface NavigationTracker {
    fun startSession()

    fun endSession(completionReason: RenderCompletionReason)
}
