package com.netflix.games.progression.achievements

/** The answer to a list call: its status and, on success, the achievements. */
interface AchievementsResult {
    val status: ResultStatus
    val achievements: List<Achievement>?
}
