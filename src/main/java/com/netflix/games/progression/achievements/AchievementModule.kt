package com.netflix.games.progression.achievements

import android.content.Context
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager

/**
 * The achievement database that the achievements API, the panel's repository, the unlock popup and
 * the headless command share, one a process (written from the headless command's
 * achievementModule().database()).
 */
object AchievementModule {
    @Volatile
    private var database: AchievementDatabaseManager? = null

    fun database(context: Context): AchievementDatabaseManager =
        database ?: synchronized(this) {
            database ?: AchievementDatabaseManager(context.applicationContext).also { database = it }
        }
}
