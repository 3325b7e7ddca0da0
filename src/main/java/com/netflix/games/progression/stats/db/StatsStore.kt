/*
 * Keeps game stats in a Room database named stats_db and hands them to an optional listener. Every
 * public method blocks the calling thread on Dispatchers.IO and takes the mutex only to open or
 * reuse the cached database. It then calls the object returned by putMetric() after the lock is
 * released. The first open runs a check on keyManager, and when diff() returns false the old
 * database file is deleted first. insertStat and saveAll send the currently stored stats to the
 * listener before they write.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.CompositeMetrics as TimeSource
import com.netflix.games.progression.stats.e.CompositeMetrics as StatsListener
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.e.b.diff as DatabaseKeyProvider
import com.netflix.nfgsdk.internal.e.b.putMetric as DatabaseKeyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * createDatabase can be replaced through the constructor, and the default builds the Room database
 * through the key manager.
 */
class StatsStore(
    private val context: Context,
    private val listener: StatsListener? = null,
    val createDatabase: (DatabaseKeyProvider, String) -> StatsDatabase = { keyManager, databaseName ->
        buildDatabase(context, keyManager, databaseName)
    }
) {
    private val encryptionKeyName = "stats_encryption_key"

    /**
     * Keeps the encryption key of the stats database.
     */
    private val keyManager = DatabaseKeyManager(context, encryptionKeyName)

    // Stays null until the first call of any method and is then reused; it is assigned only while
    // the mutex is held.
    private var database: StatsDatabase? = null
    // Guards only the check and open of the database, so the calls on the result of putMetric()
    // run outside the lock.
    private val mutex = Mutex()

    fun findStats(metric: String) = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            // Runs only before the first open. When diff() is false the existing file is removed
            // so that createDatabase starts a fresh one, and once database is set this check is
            // skipped.
            if (database == null && !keyManager.diff()) {
                Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                context.deleteDatabase(databaseName)
            }
            database ?: createDatabase(keyManager, databaseName).also {
                database = it
            }
        }
    }.putMetric().putMetric(metric)

    // Passes 25 as the second argument alongside the metric name.
    fun recentStats(metric: String) = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            if (database == null && !keyManager.diff()) {
                Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                context.deleteDatabase(databaseName)
            }
            database ?: createDatabase(keyManager, databaseName).also {
                database = it
            }
        }
    }.putMetric().getMetric(metric, 25)

    // publish runs and releases the mutex before this method takes it again, so the listener gets
    // the stats for stat.category as they were before this insert; the returned Int comes from
    // diff(stat).
    fun insertStat(stat: Stat): Int {
        publish(stat.category)
        return runBlocking(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !keyManager.diff()) {
                    Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(databaseName)
                }
                database ?: createDatabase(keyManager, databaseName).also {
                    database = it
                }
            }
        }.putMetric().diff(stat)
    }

    // Writes through getMetric(stat) without notifying the listener.
    fun saveStat(stat: Stat) {
        runBlocking(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !keyManager.diff()) {
                    Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(databaseName)
                }
                database ?: createDatabase(keyManager, databaseName).also {
                    database = it
                }
            }
        }.putMetric().getMetric(stat)
    }

    fun metricNames() = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            if (database == null && !keyManager.diff()) {
                Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                context.deleteDatabase(databaseName)
            }
            database ?: createDatabase(keyManager, databaseName).also {
                database = it
            }
        }
    }.putMetric().CompositeMetrics()

    // Passing null to publish sends the stored stats of every metric to the listener before the
    // list is written.
    fun saveAll(stats: List<Stat>) {
        publish(null)
        runBlocking(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !keyManager.diff()) {
                    Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(databaseName)
                }
                database ?: createDatabase(keyManager, databaseName).also {
                    database = it
                }
            }
        }.putMetric().putMetric(stats)
    }

    fun record(stat: Stat) {
        // A zero timestamp is replaced by the value from TimeSource. For example, a stat with
        // timestamp 0 gets that current value, while one with 1700 keeps 1700.
        val timestamp = if (stat.timestamp == 0L) TimeSource.set.CompositeMetrics() else stat.timestamp
        runBlocking(Dispatchers.IO) {
            mutex.withLock {
                if (database == null && !keyManager.diff()) {
                    Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(databaseName)
                }
                database ?: createDatabase(keyManager, databaseName).also {
                    database = it
                }
            }
        }.putMetric().diff(stat.name, ++stat.version, timestamp)
    }

    /**
     * Passes the stored stats of a metric, or of all metrics when [metric] is null, to the listener.
     *
     * @param metric - name of the metric, or null for all metrics.
     */
    private fun publish(metric: String?) {
        // Both branches open the database the same way as the public methods, and a non-null
        // metric reads only that metric's stats.
        val updatedStats = if (metric != null) {
            runBlocking(Dispatchers.IO) {
                mutex.withLock {
                    if (database == null && !keyManager.diff()) {
                        Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                        context.deleteDatabase(databaseName)
                    }
                    database ?: createDatabase(keyManager, databaseName).also {
                        database = it
                    }
                }
            }.putMetric().putMetric(metric)
        } else {
            runBlocking(Dispatchers.IO) {
                mutex.withLock {
                    if (database == null && !keyManager.diff()) {
                        Log.set("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                        context.deleteDatabase(databaseName)
                    }
                    database ?: createDatabase(keyManager, databaseName).also {
                        database = it
                    }
                }
            }.putMetric().putMetric()
        }
        // The database is read even when no listener was given; only the delivery is skipped.
        listener?.set(updatedStats)
    }


    companion object {
        private val databaseName = "stats_db"

        /**
         * The Room builder goes through keyManager.putMetric before build, so the key manager can
         * configure the builder first.
         */
        private fun buildDatabase(
            context: Context,
            keyManager: DatabaseKeyProvider,
            databaseName: String
        ): StatsDatabase {
            val databaseBuilder = Room.databaseBuilder(
                context,
                StatsDatabase::class.java,
                databaseName
            )
            return keyManager.putMetric(databaseBuilder).build()
        }

    }
}
