/*
 * Sealed UI events for search, currently only a search-by-handle click.
 */
package com.netflix.games.social.ui.screens.events

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SearchUiEvent : UiEvent {
    data class OnSearchByHandleClick(val handle: String) : SearchUiEvent
}
