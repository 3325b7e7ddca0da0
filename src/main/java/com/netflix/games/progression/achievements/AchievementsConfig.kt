package com.netflix.games.progression.achievements

/**
 * Whether the SDK's screens show achievements (written from its callers, the menu's view model and
 * fragment). The SDK config gates no achievements feature, so they are on; the menu's card hides
 * itself while the game has none.
 */
class AchievementsConfig {
    companion object {
        fun isAchievementsEnabled(): Boolean = true
    }
}

/** The achievements gate as the menu fragment reads it: `AchievementsFeatureGate.flags.isEnabled()`. */
object AchievementsFeatureGate {
    val flags = Flags()

    class Flags {
        fun isEnabled(): Boolean = AchievementsConfig.isAchievementsEnabled()
    }
}
