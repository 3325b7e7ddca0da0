package com.netflix.games.social

import android.app.Activity
import android.content.Context
import com.netflix.games.social.ui.webview.SocialWebViews

/**
 * Opens the social screen a social notification leads to (written from its caller,
 * `SocialNotificationHandler`): the friends list as the menu's Friends row opens it (the social web
 * view for the SDK config's WEBVIEW experience, else the SDK's friends screen), or one player's card
 * as the social API's player modal opens it.
 */
class SocialNavigator {
    fun openFriends(context: Context) {
        if (SocialFeatures.isEnabled()) SocialWebViews.openFriends(context) else FriendsLauncher.open(context)
    }

    fun openProfile(context: Context, playerId: String) {
        PlayerPanelLauncher.startSocialPlayerPanel(context, playerId, context !is Activity)
    }

    companion object {
        val instance = SocialNavigator()
    }
}
