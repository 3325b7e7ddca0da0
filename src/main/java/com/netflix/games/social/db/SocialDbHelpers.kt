package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toAvailability

/**
 * Convenience extension method to map from database entity.
 */
fun SocialPlayerEntry.toSocialPlayer() =
        SocialPlayer(
                ucid,
                handle,
                avatarUrl,
                presence.toAvailability(),
                socialEvidences = socialEvidences,
                socialRelationship = relationship,
                presenceAppTitle = presenceAppTitle,
                presenceAppId = presenceAppId,
                blockedTimestamp = playerBlockedTimestamp
        )

/**
 * Maps from collection of database entities to in-memory social players.
 */
fun List<SocialPlayerEntry>.toSocialPlayers() = filter { it.handle != null && it.avatarUrl != null }
        .map { it.toSocialPlayer() }
