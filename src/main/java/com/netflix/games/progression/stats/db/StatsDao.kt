package com.netflix.games.progression.stats.db

/** The stats table's queries, as StatsDaoImpl (Room's generated implementation) implements them. */
interface StatsDao {
    fun selectStrings(): List<String>

    fun delete(stat: Stat): Int

    fun updateSync(metricKey: String, newRetries: Int, firstSyncTimestamp: Long)

    fun getRecentStats(profileGuid: String, limit: Int): List<Stat>

    fun insert(stat: Stat)

    fun getAllStats(): List<Stat>

    fun getStatsForProfile(profileGuid: String): List<Stat>

    fun deleteAll(stats: List<Stat>)
}
