/*
 * Converts network results that hold server player entries into results that hold SocialsPlayer
 * models; an error is carried through with its code and message.
 */
package com.netflix.games.social.mapping

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.SocialRelationshipMapper
import com.netflix.games.social.ui.models.SocialsPlayer
import unnamed.StringTable8
import unnamed.StringTableAdapterB

fun NetflixResult<SocialPlayerServerEntry>.toSocialsPlayerResult(): NetflixResult<SocialsPlayer> {
    // Data takes precedence over error. When there is neither, the result is an error with code -1
    // and a message from a string-table lookup.
    return this.data?.let { NetflixResult.withData(toSocialsPlayer(it)) }
        ?: error?.let { NetflixResult.withError(it.code, it.message) }
        ?: NetflixResult.withError(-1, StringTableAdapterB.lookupLabel(6765))
}

fun NetflixResult<List<SocialPlayerServerEntry>>.toSocialsPlayerListResult(): NetflixResult<List<SocialsPlayer>> {
    // Entries lacking a handle or avatar URL are dropped; for example, 3 entries with one null
    // avatarUrl give 2 players. If every entry is dropped, the result still holds data: an empty
    // list.
    return this.data?.filter { it.handle() != null && it.avatarUrl() != null }
        ?.map { toSocialsPlayer(it) }?.let { NetflixResult.withData(it) }
        ?: error?.let { NetflixResult.withError(it.code, it.message) }
        ?: NetflixResult.withError(-1, StringTable8.decodeString2(6765))
}

// Converts a server entry into a SocialsPlayer.
private fun toSocialsPlayer(source: SocialPlayerServerEntry) = SocialsPlayer(
    source.playerId(),
    source.handle(),
    source.avatarUrl(),
    SocialRelationshipMapper.toSocialRelationship(source.relationship()),
    source.presence(),
    source.profileName(),
    source.gameTitle(),
    source.lastSeen(),
    source.friendSince()
)
