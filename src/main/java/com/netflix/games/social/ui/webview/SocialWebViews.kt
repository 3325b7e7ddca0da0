package com.netflix.games.social.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.games.social.ui.WebViewConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Opens the social page's views in [SocialWebViewActivity] (written from the menu's calls). The
 * page is loaded once into the process's web view, which the screen then shows; a load already
 * running or done is kept.
 */
object SocialWebViews {
    fun openFriends(context: Context) = open(context, SocialView.FRIENDS_LIST)

    fun openBlockedPlayers(context: Context) = open(context, SocialView.BLOCKED_PLAYERS)

    fun openOnlineVisibility(context: Context) = open(context, SocialView.PRIVACY_SETTINGS)

    private fun open(context: Context, view: SocialView) {
        val webView = SocialWebView.getInstance(context)
        MainScope().launch { webView.setup(WebViewConfig()) }
        val intent = SocialWebViewActivity.buildIntent(context, view, null, false, true)
        // Outside an activity the screen needs a task of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
