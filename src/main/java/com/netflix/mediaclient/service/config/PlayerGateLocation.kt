package com.netflix.mediaclient.service.config

/** The places where the player (age) gate can be configured to ask before going on. */
enum class PlayerGateLocation {
    APP_OPEN,
    GAME_START,
    GAME_RESUME,
    HELP,
    IN_GAME_MENU,
    LOGIN_HELP,
    MULTIPLAYER,
    PROFILE_EDIT,
    PROFILE_SWITCH,
    RECAPTCHA,
    SETTINGS,
    SIGN_IN,
    STORE,
}
