package com.netflix.games.social

import android.app.Activity
import android.content.Context

/*
 * The social screens the in-game menu's rows open (written from their caller, `MenuActionHandler`).
 */
object FriendsLauncher {
    fun open(context: Context) = FriendsListActivity.launch(context, context !is Activity)
}

object BlockedPlayersLauncher {
    fun open(context: Context) = BlockedPlayersActivity.launch(context, context !is Activity)
}

object OnlineVisibilityLauncher {
    fun open(context: Context) = OnlineVisibilityActivity.start(context, context !is Activity)
}
