/*
 * Groups five social feature toggles, each defaulting to FeatureFlag's no-argument constructor;
 * allEnabled instead builds every toggle with true.
 */
package com.netflix.games.social.ui

data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(),
    val friends: FeatureFlag = FeatureFlag(),
    val linkSharing: FeatureFlag = FeatureFlag(),
    val reporting: FeatureFlag = FeatureFlag(),
    val settings: FeatureFlag = FeatureFlag(),
) {
    companion object {
        fun allEnabled(): SocialFeatureFlags {
            return SocialFeatureFlags(
                blocking = FeatureFlag(true),
                friends = FeatureFlag(true),
                linkSharing = FeatureFlag(true),
                reporting = FeatureFlag(true),
                settings = FeatureFlag(true),
            )
        }
    }
}
