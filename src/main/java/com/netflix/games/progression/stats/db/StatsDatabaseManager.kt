package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.StatsClock
import com.netflix.games.progression.stats.listener.StatsListener
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.crypto.database.DatabaseEncryption
import com.netflix.nfgsdk.internal.crypto.database.KeyStoreDatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Opens the encrypted stats database lazily on first use. The default databaseFactory applies
 * keystore encryption to a Room builder.
 */
class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener? = null,
    val databaseFactory: (DatabaseEncryption, String) -> StatsDatabase = { keyStoreFactory, name ->
        keyStoreFactory.applyTo(
            Room.databaseBuilder(context, StatsDatabase::class.java, name),
        ).build()
    },
) {
    private val mutex: Mutex = Mutex()
    private val keyAlias = "stats_encryption_key"
    private val keyStore = KeyStoreDatabaseEncryption(
        context = context,
        keyAlias = keyAlias
    )
    private var database: StatsDatabase? = null

    private suspend fun getDatabase(): StatsDatabase {
        // The mutex ensures only one database instance is built when callers race.
        mutex.withLock(null) {
            // The key is checked only before the first open. Once a database is cached, this
            // branch is skipped.
            if (database == null && !keyStore.hasKey()) {
                Log.d("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                // Without its key the existing database can't be opened, so it is removed
                context.deleteDatabase(DB_NAME)
            }
            return database ?: databaseFactory(keyStore, DB_NAME).also {
                database = it
            }
        }
    }

    private fun notifyListener(requiredOwner: String?) {
        // Blocks the caller while the database is opened on the IO dispatcher.
        val statsDatabase = runBlocking(Dispatchers.IO) { getDatabase() }
        val stats = when (requiredOwner) {
            null -> {
                statsDatabase.statsDao().getAll()
            }

            else -> {
                statsDatabase.statsDao().getByOwner(requiredOwner)
            }
        }
        if (listener != null) {
            listener.onStatsChanged(stats)
        }
    }

    fun getStats(setId: String): List<Stat> {
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().getByOwner(setId)
    }

    fun updateStat(stat: Stat) {
        // An expiry of 0 means unset, so the current clock time is stored instead.
        val expiryMs = if (stat.expiry == 0L) {
            StatsClock.now()
        } else {
            stat.expiry
        }
        // The pre-increment also changes the caller's Stat. For example, version 2 is stored as 3,
        // and stat.version reads 3 afterwards.
        runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().updateVersion(
            name = stat.name,
            version = ++stat.version,
            expiry = expiryMs
        )
    }

    fun getKeys(): List<String> {
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().getNames()
    }

    fun replaceAll(stats: List<Stat>) {
        notifyListener(null)
        runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().insertAll(stats)
    }

    fun insertStat(stat: Stat): Int {
        notifyListener(stat.owner)
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().insert(stat)
    }

    fun getRecentStats(requiredOwner: String): List<Stat> {
        // At most 25 rows are returned.
        return runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().getRecent(
            requiredOwner,
            25
        )
    }

    fun deleteStat(stat: Stat) {
        runBlocking(Dispatchers.IO) { getDatabase() }.statsDao().delete(stat)
    }

    companion object {
        /**
         * The same name is used for opening and for deleting the database.
         */
        private val DB_NAME = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(6497)
    }
}
