/*
 * Opens the social modal for a player whose guid arrives in a broadcast. The base receiver calls
 * handle only after the platform initializes successfully.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatform

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Handles social related APIs
 */
object SocialCommandHandler : HeadlessCommandHandler(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(5532)) {

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // A broadcast without a playerGuid extra is ignored silently.
        val userId = intent.getStringExtra("playerGuid") ?: return
        NetflixGames.getInstance().getSocialApi().showSocialModal(userId)
    }

    override fun intentFilters(): List<IntentFilter> {
        // A single action is registered, so every broadcast that reaches handle is a request to
        // show the modal.
        return listOf(IntentFilter(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5533)))
    }
}
