/*
 * Keeps stats in a Room database protected by a key, and opens it lazily behind blocking calls.
 * Each public method blocks on Dispatchers.IO to get the single StatsDatabase from getDatabase,
 * then forwards the call to the DAO. A mutex guards getDatabase so that concurrent callers share
 * one instance. Before the first build, a missing key makes the manager delete the old database
 * file so that a fresh one is created. Deletions first pass a summary of the current rows to the
 * optional listener and then remove them.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.internal.Clock as StatsClock
import com.netflix.games.progression.stats.logging.StatsEventLogger as StatsListener
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.DatabaseBuilderConfig as DatabaseEncryption
import com.netflix.nfgsdk.internal.database.encryption.EncryptedDatabaseBuilderConfig as KeyStoreDatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * By default the database is built with Room.databaseBuilder, configured by the encryption config,
 * so passing another factory changes how the database is built.
 */
class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener? = null,
    val databaseFactory: (DatabaseEncryption, String) -> StatsDatabase = { keyStoreFactory, name ->
        with(keyStoreFactory) {
            Room.databaseBuilder(context, StatsDatabase::class.java, name).configure()
        }.build()
    },
) {
    private val mutex: Mutex = Mutex()
    private val keyAlias = "stats_encryption_key"
    private val keyStore = KeyStoreDatabaseEncryption(
        context = context,
        key = keyAlias
    )
    private var database: StatsDatabase? = null

    // The database is built at most once, under the mutex, and later calls return the cached
    // instance. The key check runs only while nothing is cached, so a key lost after the first
    // build does not delete the file.
    private suspend fun getDatabase(): StatsDatabase {
        mutex.withLock(null) {
            if (database == null && !keyStore.hasToken()) {
                Log.d("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                // Without its key the existing database can't be opened, so it is removed
                context.deleteDatabase(DB_NAME)
            }
            return database ?: databaseFactory(keyStore, DB_NAME).also {
                database = it
            }
        }
    }

    // With a null requiredOwner every row is read; otherwise only that profile's rows are. The
    // rows are read even when no listener is set.
    private fun notifyListener(requiredOwner: String?) {
        val statsDatabase = runBlocking(Dispatchers.IO) { getDatabase() }
        val stats = when (requiredOwner) {
            null -> {
                statsDatabase.statsDao().getAllStats()
            }

            else -> {
                statsDatabase.statsDao().getStatsForProfile(requiredOwner)
            }
        }
        if (listener != null) {
            listener.logStatDbSummary(stats)
        }
    }

    fun getStatsForProfile(setId: String): List<Stat> {
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().getStatsForProfile(setId)
    }

    fun recover(stat: Stat) {
        // A first sync time of 0 means unset, so the current clock time is stored instead.
        val expiryMs = if (stat.firstSyncTimestamp == 0L) {
            StatsClock.currentMillis()
        } else {
            stat.firstSyncTimestamp
        }
        // The pre-increment also changes the caller's Stat. For example, retries 2 is stored as 3,
        // and stat.retries reads 3 afterwards.
        runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().updateSync(
            stat.uniqueKey,
            ++stat.retries,
            expiryMs
        )
    }

    fun getProfileGuids(): List<String> {
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().selectStrings()
    }

    fun deleteAll(stats: List<Stat>) {
        // The listener sees the whole table as it was before these rows are removed.
        notifyListener(null)
        runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().deleteAll(stats)
    }

    fun delete(stat: Stat): Int {
        // Only the stat's own profile rows are summarised, and they are read before the row is
        // deleted.
        notifyListener(stat.profileGuid)
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().delete(stat)
    }

    // Returns at most 25 of the owner's rows, as selected by getRecentStats.
    fun getBatch(requiredOwner: String): List<Stat> {
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().getRecentStats(
            requiredOwner,
            25
        )
    }

    fun insert(stat: Stat) {
        runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().insert(stat)
    }

    companion object {
        private val DB_NAME = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(6497)
    }
}
