package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken

/**
 * The profile icon's status dot for this setting (written from its caller, the landing page's
 * profile icon): the playing dot when friends see the player online, the offline one when the
 * player appears offline, as the menu's profile card draws them.
 */
val OnlineVisibilitySetting.statusDotColor: ColorToken
    get() = when (this) {
        OnlineVisibilitySetting.ONLY_YOU -> HawkinsTokens.Colors.OfflineDotRing
        OnlineVisibilitySetting.ONLY_FRIENDS -> HawkinsTokens.Colors.PlayingDot
    }

/** The status dot's test tag: the setting's name. */
val OnlineVisibilitySetting.statusFlagTestTag: String
    get() = name
