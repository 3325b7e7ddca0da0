package com.netflix.games.social

/** Which social features are on for the player. */
interface SocialFeatures {
    fun isSharingEnabled(): Boolean
}
