package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/** Told of changes to the player's friends, blocks and friends' presence. */
interface SocialEventHandler {
    fun onBlockAdded(profile: Profile)

    fun onBlockRemoved(profile: Profile)

    fun onFriendAdded(profile: Profile)

    fun onFriendRemoved(profile: Profile)

    fun onPresenceUpdated(info: PresenceInfo)
}
