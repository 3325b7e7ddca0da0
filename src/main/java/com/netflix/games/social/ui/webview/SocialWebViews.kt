package com.netflix.games.social.ui.webview

import android.content.Context
import com.netflix.games.social.BlockedPlayersLauncher
import com.netflix.games.social.FriendsLauncher
import com.netflix.games.social.OnlineVisibilityLauncher

/**
 * The menu's social rows as web pages (written from its caller, `MenuActionHandler`, which takes
 * this path when `SocialFeatures.isEnabled()`). `SocialWebViewActivity` is still out of the build
 * (social.txt) and opens only for a player or in the background, so each row opens its own screen.
 */
object SocialWebViews {
    fun openFriends(context: Context) = FriendsLauncher.open(context)
    fun openBlockedPlayers(context: Context) = BlockedPlayersLauncher.open(context)
    fun openOnlineVisibility(context: Context) = OnlineVisibilityLauncher.open(context)
}
