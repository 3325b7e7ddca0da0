/*
 * Room database at version 1 whose single table holds Stat rows.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Stat::class], version = 1)
abstract class StatsDatabase : RoomDatabase() {
	abstract fun statsDao(): StatsDao
}
