package com.netflix.games.progression.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementRepository
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.EncryptedDatabaseBuilderConfig as DatabaseKeyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6d0u6e6u6f1u6e0u6c1

/**
 *  The central manager class for the local [AchievementDatabase].
 *
 *  This class is the primary entry point for all database operations related to achievements.
 *  It wraps the Room [AchievementDao] for the rest of the SDK.
 *
 * Key Responsibilities:
 * - Opens the database once, using the [DatabaseKeyHelper] for its key.
 * - Ensures all database interactions occur on a background thread via Dispatchers.IO.
 * - Uses a Mutex to prevent race conditions during database creation.
 * - Provides methods for reading, writing and observing achievement entries and metadata.
 *
 * @property context The application [Context], used to create and delete the database.
 */
class AchievementDatabaseManager(private val context: Context) : AchievementRepository {

    // The main Room database instance. Nullable and lazily initialized.
    private var database: AchievementDatabase? = null

    // The name of the database file on disk.
    private val databaseName = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6243)

    // Alias of the database key, handed to the key helper.
    private val keyAlias = u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6244)

    companion object {
        // Tag for the entry log messages of this class.
        private const val TAG = "nf_achievement_db"

        // Tag for the log messages while opening the database.
        private const val DB_MANAGER_TAG = "nf_achievementDbManager"
    }

    // Helper for the database key.
    private val keyHelper = DatabaseKeyHelper(context, keyAlias)

    // Mutex to ensure that database initialization is atomic and thread-safe.
    private val mutex = Mutex()

    // Counts the writes made through this manager; the observe methods read again on each. Room's
    // own invalidation tracker names its table through the string table, so its flows can't be
    // observed here.
    private val writes = MutableStateFlow(0)

    private suspend fun <T> write(block: suspend (AchievementDao) -> T): T =
        block(openDatabase().achievementDao()).also { writes.value++ }

    /**
     * Initializes and returns the Room database instance.
     * This method is thread-safe and ensures the database is created only once.
     * It deletes the database file if no database key is found.
     *
     * @return The singleton instance of [AchievementDatabase].
     */
    private suspend fun openDatabase(): AchievementDatabase = withContext(Dispatchers.IO) {
        // The key check and the build share one lock, so the file is never deleted while another
        // caller is building the database, and only one instance is ever built.
        mutex.withLock {
            // Without its key the existing database file can't be used, so it is deleted.
            if ((this@AchievementDatabaseManager.database == null) && !keyHelper.hasToken()) {
                Log.warn(DB_MANAGER_TAG, "Database key not found. Clear Achievements database.")
                // This runs only while no instance is cached, so a key that goes missing after the
                // first open no longer clears the file.
                context.deleteDatabase(databaseName)
            }

            // If database is already open, return it. Otherwise, build and open it.
            database ?: run {
                // The key helper configures the builder before build; the result is cached, so
                // later calls return it without touching the key again.
                with(keyHelper) { Room.databaseBuilder(context, AchievementDatabase::class.java, databaseName).configure() }
                    .build()
                    .also { database = it }
            }
        }
    }

    /**
     * Returns null for a null profile or for null or empty ids. Each array drops nulls on its own,
     * so the arrays can differ in length: with three entries where one has no trackingId, the
     * trackingId array holds two values while the others may hold three.
     */
    suspend fun getMetadata(
        profileGuid: String?,
        metricIds: List<String>?,
    ) = if (profileGuid == null) {
        null
    } else if (metricIds.isNullOrEmpty()) {
        null
    } else {
        queryEntries(profileGuid, metricIds)
            .run {
                AchievementMetadata(
                    this@run.mapNotNull { e -> e.lockedDescription }.toTypedArray(),
                    this@run.mapNotNull { e -> e.title }.toTypedArray(),
                    this@run.mapNotNull { e -> e.unlockedDescription }.toTypedArray(),
                )
            }
    }

    /**
     * Loads achievement entries for a given profile.
     *
     * @param profileGuid The GUID of the profile to load entries for.
     * @return A list of [AchievementEntry] items for the profile.
     */
    suspend fun loadEntries(profileGuid: String) = openDatabase().achievementDao().getAchievementsForProfile(profileGuid)

    suspend fun hasEntries() = openDatabase().achievementDao().hasAchievements()

    suspend fun replaceEntries(profileGuid: String, entries: List<AchievementEntry>) {
        // The server's list replaces the locked entries; those unlocked here stay.
        write { it.replaceAchievements(profileGuid, entries, AchievementState.LOCKED.value) }
    }

    suspend fun updateEntries(profileGuid: String, entries: List<AchievementEntry>) {
        write { it.replaceAll(*entries.toTypedArray()) }
    }

    suspend fun getPendingUnlocks(profileGuid: String) =
        openDatabase().achievementDao().getAchievementsByStateOrderedByUnlock(profileGuid, AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value)

    suspend fun getPendingNotifications(profileGuid: String) =
        openDatabase().achievementDao().getAchievementsByStateOrderedByNotification(profileGuid, AchievementState.UNLOCKED_NOTIFY_USER.value)

    suspend fun insertEntries(entries: List<AchievementEntry>) {
        // The list is spread into the DAO's vararg parameter.
        write { it.insertAll(*entries.toTypedArray()) }
    }

    suspend fun upsertEntry(entry: AchievementEntry) {
        write { it.replaceAll(entry) }
    }

    suspend fun upsertEntries(entries: List<AchievementEntry>) {
        write { it.replaceAll(*entries.toTypedArray()) }
    }

    suspend fun deleteEntry(profileGuid: String, achievementId: String) =
        write { it.deleteAchievement(profileGuid, achievementId) }

    suspend fun getProfileGuids() = openDatabase().achievementDao().queryStringColumn()

    suspend fun queryEntries(profileGuid: String, metricIds: List<String>) =
        openDatabase().achievementDao().getAchievementsByNames(profileGuid, metricIds)

    /**
     * Each entry is deleted by its own profile and id, so the list may span profiles; an empty
     * list deletes nothing.
     */
    suspend fun removeEntries(entriesToRemove: List<AchievementEntry>) {
        entriesToRemove.forEach { entry ->
            deleteEntry(entry.profileGuid, entry.name)
        }
    }

    /**
     * Logs all entries of a profile.
     */
    override suspend fun logEntries(profileGuid: String?) {
        // A null profile logs nothing and does not open the database.
        if (profileGuid == null) return

        val entriesForProfile = openDatabase().achievementDao().getAchievementsForProfile(profileGuid)

        Log.debug(TAG, "profileGuid: $profileGuid")
        entriesForProfile.forEach { entry ->
            val lockedSortOder = entry.lockedSortOrder
            val achievementId = entry.name
            val unlockTry = entry.unlockRetryCount
            val notifyTry = entry.notifyRetryCount
            val stateName = entry.state.name

            Log.debug(
                TAG,
                " lockedSortOder:$lockedSortOder" + _u6e3u6d0u6f7u6cdu6d0.`__ۊ۟ۑ۷ۢۘ`(20) +
                    "$achievementId, (unlockTry:$unlockTry, notifyTry:$notifyTry), $stateName" +
                    _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(4)
            )
        }
    }

    override suspend fun getEntries(profileGuid: String) = openDatabase().achievementDao().getAchievementsForProfile(profileGuid)

    override suspend fun reconcileEntries(newEntries: List<AchievementEntry>) {
        // Needed before first() below, which throws on an empty list; an empty update therefore
        // never removes anything.
        if (newEntries.isEmpty()) {
            return
        }
        // All new entries are treated as one profile, the profile of the first entry.
        val dao = openDatabase().achievementDao()
        // Fetch all profile entries. Used for later state comparing.
        val oldEntries = dao.getAchievementsForProfile(newEntries.first().profileGuid)
        // Ensure that we insert, and replace as needed, first.
        upsertEntries(newEntries)
        // Only remove entries if we have to.
        if (oldEntries.isNotEmpty()) {
            val gameids = oldEntries.associateBy { it.name }
            val newGameIds = newEntries.associateBy { it.name }
            // Ids that were stored but are absent from the new list: old ids {a, b, c} and new ids
            // {a, b} give only c. Duplicate ids collapse to the last entry with that id.
            val entriesToRemove = (gameids.keys - newGameIds.keys).mapNotNull { gameids[it] }
            // Remove entries whose id is no longer present.
            removeEntries(entriesToRemove)
        }
    }

    /**
     * Observes the notification count of a profile.
     */
    override fun observeNotificationCount(profileGuid: String): Flow<Int> =
        writes.map { getPendingNotifications(profileGuid).size }

    /**
     * Observes the entry count of a profile.
     */
    override fun observeEntryCount(profileGuid: String): Flow<Int> =
        writes.map { loadEntries(profileGuid).size }

    /**
     * Observes all entries for a given profile.
     */
    fun observeProfileEntries(profileGuid: String): Flow<List<AchievementEntry>> =
        writes.map { loadEntries(profileGuid) }

    /**
     * Observes the entries for a given profile. The filter's categories (Default, Other) sort no
     * entry apart here: every entry is given.
     */
    override fun observeEntries(
        profileGuid: String,
        achievementSort: AchievementFilter
    ): Flow<List<AchievementEntry>> = observeProfileEntries(profileGuid)

    /** Observes the entries of a profile awaiting the player's notification, oldest unlock first. */
    fun observeNotifyEntries(profileGuid: String): Flow<List<AchievementEntry>> =
        writes.map { openDatabase().achievementDao().getAchievementsByState(profileGuid, AchievementState.UNLOCKED_NOTIFY_USER.value) }

    /**
     * Utility method to clear all data from the database.
     */
    fun clearAll() = runBlocking {
        // Blocks the calling thread until the tables are cleared, and opens the database first if
        // it is not yet open.
        write { withContext(Dispatchers.IO) { openDatabase().clearAllTables() } }
    }

}
