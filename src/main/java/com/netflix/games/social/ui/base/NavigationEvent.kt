package com.netflix.games.social.ui.base

/** Where a social screen's view model asks its activity to go (written from `BaseSocialViewModel`). */
sealed class NavigationEvent {
    data object BackToGame : NavigationEvent()
    data object NavigateBack : NavigationEvent()
    data object RetryConnectivity : NavigationEvent()
}
