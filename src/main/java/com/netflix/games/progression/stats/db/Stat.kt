package com.netflix.games.progression.stats.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * name is the primary key, so there is one row per stat name whatever the owner.
 */
@Entity(tableName = "stats")
class Stat(
    @PrimaryKey val name: String,
    val owner: String,
    val category: String,
    val value: Long,
    val timestamp: Long,
    var version: Int = 0,
    val expiry: Long = 0,
) {
    /**
     * All columns are compared, including the mutable version. Equality and hashCode change after
     * updateStat bumps it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stat) return false

        if (name != other.name) return false
        if (owner != other.owner) return false
        if (category != other.category) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (version != other.version) return false
        if (expiry != other.expiry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + expiry.hashCode()
        return result
    }

    override fun toString(): String {
        // Pipe-delimited row in column order.
        return "| $name | $owner | $category | $value | $timestamp | $version | $expiry |"
    }
}
