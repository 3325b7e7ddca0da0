/*
 * Declares the social calls a game makes: each answering call reports through a Callback, while
 * the modal and event-handler calls return nothing.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/** Friends, blocks, presence, social events, and the social screens. */
interface SocialApi {
    fun getBlocks(callback: Callback<List<Profile>?>)

    fun getFriends(callback: Callback<List<Profile>?>)

    fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)

    /**
     * Registered handlers hear social changes until unregistered.
     */
    fun registerEventHandler(handler: SocialEventHandler)

    fun removeFriend(userId: String, callback: Callback<String?>)

    fun showBlockPlayerModal(userId: String)

    fun showReportPlayerModal(userId: String)

    fun showSocialModal(page: String)

    fun unregisterEventHandler(handler: SocialEventHandler)
}
