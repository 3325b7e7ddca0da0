package com.netflix.games.social.records

import com.netflix.games.social.db.SocialRelationship

/** A stored player of the social lists as the social repository keeps it (written from `SocialRepo`). */
data class PlayerRecord(val playerId: String, val relationship: SocialRelationship)
