package com.netflix.games.player.access

/** What a player access check decided (NOT_READY until one has run): access kept or lost, or which screen to show next. */
enum class AccessState {
    NOT_READY,
    SHOW_LOGIN_SCREEN,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    SHOW_PROFILE_GATE,
    SHOW_REGISTRATION_SCREEN,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    SHOW_ERROR,
    TRY_OFFLINE_ON_NETWORK_ERROR,
}
