package com.netflix.games.logging

/**
 * The SDK's tagged logger (NoOpLogger is one); messages are built only when a level is logged.
 * log(tag, message) is the form AchievementsService and NotificationRegisterer call: an info line.
 */
interface Logger {
    fun debug(tag: String, message: () -> String)

    fun warn(tag: String, message: () -> String)

    fun info(tag: String, message: () -> String)

    fun verbose(tag: String, message: () -> String)

    fun log(tag: String, message: String) = info(tag) { message }
}
