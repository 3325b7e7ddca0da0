package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
    val achievementId: String,
    val localizedTitle: String,
    val localizedDescription: String,
    val imageUrl: String?,
    val status: AchievementStatus
) : Comparable<Achievement> {
    // sort by state first and alphabetically after that when the state is the same
    override fun compareTo(other: Achievement): Int {

        // compare achievement state and if same compare title
        val compare = status.compareTo(other.status)
        if (compare != 0) return compare

        // Ties fall back to case-sensitive String.compareTo, so "Zeta" sorts before "alpha";
        // differing ids alone compare equal.
        return localizedTitle.compareTo(other.localizedTitle)
    }
}
