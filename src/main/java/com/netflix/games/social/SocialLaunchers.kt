package com.netflix.games.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator

/*
 * The social screens the in-game menu's rows open (written from their caller, `MenuActionHandler`).
 * `FriendsListActivity` and `BlockedPlayersActivity` are still out of the build (social.txt), so
 * they are named by class name with the session key their `launch` writes; once in, these calls
 * become their `launch(context)`.
 */
object FriendsLauncher {
    fun open(context: Context) = startByName(context, "com.netflix.games.social.FriendsListActivity", "friendsList")
}

object BlockedPlayersLauncher {
    fun open(context: Context) = startByName(context, "com.netflix.games.social.BlockedPlayersActivity", "blockedPlayers")
}

object OnlineVisibilityLauncher {
    fun open(context: Context) = OnlineVisibilityActivity.start(context, context !is Activity)
}

private fun startByName(context: Context, className: String, sessionName: String) {
    val intent = Intent().setClassName(context, className)
    if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(sessionName))
    context.startActivity(intent)
}
