package com.netflix.games.social.ui.webview

/** The page's views that the SDK opens by name (written from the open-view scripts). */
enum class SocialView {
    FRIENDS_LIST,
    PRIVACY_SETTINGS,
    SOCIAL_ACTION_SHEET,
    REPORT_PLAYER_ACTION_SHEET,
    BLOCK_PLAYER_ACTION_SHEET,
    BLOCKED_PLAYERS,
}
