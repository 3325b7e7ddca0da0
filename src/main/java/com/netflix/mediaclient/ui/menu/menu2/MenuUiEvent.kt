/*
 * Defines the menu's events as data-free objects, one per row or card of the social menu screen,
 * which sends them through the view model's uiEventHandler.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The menu's own UI events (written from its handler, `MenuSettingsViewModel`). */
sealed interface MenuUiEvent : UiEvent {
    data object MenuItemAchievementsClicked : MenuUiEvent
    data object MenuItemFriendsClicked : MenuUiEvent
    data object OpenAccountSettings : MenuUiEvent
    data object OpenBlockedPlayers : MenuUiEvent
    data object OpenCommunityGuidelines : MenuUiEvent
    data object OpenGameHandle : MenuUiEvent
    data object OpenHelp : MenuUiEvent
    data object OpenOnlineVisibility : MenuUiEvent
    data object OpenProfileSelector : MenuUiEvent
    data object SignOut : MenuUiEvent
}
