package com.netflix.games.progression.stats.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * uniqueKey is the primary key, so one row per submitted record (the columns of StatsDaoImpl).
 */
@Entity(tableName = "stats_table")
class Stat(
    @PrimaryKey val uniqueKey: String,
    val profileGuid: String,
    val name: String,
    val value: Long,
    val timestamp: Long,
    var retries: Int = 0,
    val firstSyncTimestamp: Long = 0,
) {
    /**
     * All columns are compared, including the mutable retries. Equality and hashCode change after
     * recover bumps it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stat) return false

        if (uniqueKey != other.uniqueKey) return false
        if (profileGuid != other.profileGuid) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (retries != other.retries) return false
        if (firstSyncTimestamp != other.firstSyncTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = 31 * result + profileGuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retries.hashCode()
        result = 31 * result + firstSyncTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // Pipe-delimited row in column order.
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
    }
}
