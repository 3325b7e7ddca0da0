/*
 * Room database for the achievement table at schema version 2, with schema export turned off.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Entity Scheme for the Room database
 */
@Database(entities = [AchievementEntry::class], version = 2, exportSchema = false)
abstract class AchievementDatabase : RoomDatabase() {
    /**
     * Room generates this method's body; callers reach the table only through this DAO.
     */
    abstract fun achievementDao(): AchievementDao
}
