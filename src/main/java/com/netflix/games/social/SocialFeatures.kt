package com.netflix.games.social

/** Which social features are on for the player. */
interface SocialFeatures {
    fun isSharingEnabled(): Boolean

    companion object {
        /**
         * Whether the menu's social rows open the social web pages rather than the SDK's own social
         * screens (written from its caller, `MenuActionHandler`): no config of this tree names it,
         * so the SDK's own screens open.
         */
        fun isEnabled(): Boolean = false
    }
}
