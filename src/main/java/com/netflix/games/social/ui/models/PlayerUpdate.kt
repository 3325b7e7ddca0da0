package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialAction

/** One change the screens ask of a player (written from `SocialRepo.updatePlayer`). */
data class PlayerUpdate(val playerId: String, val action: SocialAction)
