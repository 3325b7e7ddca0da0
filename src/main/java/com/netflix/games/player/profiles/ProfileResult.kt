package com.netflix.games.player.profiles

import com.netflix.games.Error

/** One entry of a profiles lookup: the profile, or the error for that player id. */
data class ProfileResult(val profile: Profile?, val error: Error?)
