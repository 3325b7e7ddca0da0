/*
 * Holds session-wide settings for rendering. By default, unhandled user interactions and system
 * events are logged as errors instead of being acted on.
 */
package com.netflix.depp.api

import com.netflix.mediaclient.Log
import unnamed.StringTableAdapterC

/**
 * Represents global context surrounding the rendering session.
 */
public data class RendererContext(
    public val isInspectionMode: Boolean = false,
    public val onUserInteraction: (UiEvent<*, DataHolder<*>, UiEvent.Type>) -> Unit = ::logUnhandledInteraction,
    public val onSystemEvent: suspend (UiEvent<*, DataHolder<*>, UiEvent.DeclaredType>) -> Unit =
        { event -> Log.error("Pinot", "Unhandled System Event: $event") },
)

/**
 * Default for onUserInteraction: logs the event's string form at error level.
 */
private fun logUnhandledInteraction(event: UiEvent<*, DataHolder<*>, UiEvent.Type>) {
    val errorMessage = "Unhandled User Interaction: $event"
    Log.error(StringTableAdapterC.get(4716), errorMessage)
}
