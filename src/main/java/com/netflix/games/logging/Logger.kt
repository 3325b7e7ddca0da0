package com.netflix.games.logging

/** The API layer's tagged log sink (written from its callers: AchievementsService, NotificationRegisterer). */
interface Logger {
    fun log(tag: String, message: String)
}
