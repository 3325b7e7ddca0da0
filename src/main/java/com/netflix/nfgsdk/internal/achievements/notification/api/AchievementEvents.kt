package com.netflix.nfgsdk.internal.achievements.notification.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * What the unlock popup reports of its achievements (written from AchievementEventLogger and the
 * popup's listener calls): shown, and selected (the player opened them).
 */
interface AchievementEvents {
    fun logShown(achievements: List<Achievement>)

    fun logSelected(achievements: List<Achievement>)
}
