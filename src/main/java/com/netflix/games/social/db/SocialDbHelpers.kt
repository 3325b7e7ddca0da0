package com.netflix.games.social.db

import com.netflix.games.social.PresenceConverter
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Convenience extension method to map from database entity.
 */
fun SocialPlayerEntry.toSocialPlayer() =
        SocialPlayer(
                ucid,
                handle,
                avatarUrl,
                PresenceConverter.toPresence(presence),
                socialEvidences = socialEvidences,
                relationship = relationship,
                presenceAppTitle = presenceAppTitle,
                presenceAppId = presenceAppId,
                playerBlockedTimestamp = playerBlockedTimestamp
        )

/**
 * Maps from collection of database entities to in-memory social players.
 */
fun List<SocialPlayerEntry>.toSocialPlayers() = filter { it.handle != null && it.avatarUrl != null }
        .map { it.toSocialPlayer() }
