/*
 * Keeps cloud-save slots in a Room database, where each row is identified by profile hash, slot id
 * and an integer state. The database is opened lazily, only once per instance and behind a mutex.
 * Every operation goes through openDatabase and then slotDao. Most operations log a failure and
 * rethrow it wrapped in DatabaseException. printDb and logToCl only log their failures.
 * clearDatabase differs from the rest because it blocks the calling thread.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context

import androidx.room.Room

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as CloudSaveListener
import com.netflix.nfgsdk.internal.database.encryption.EncryptedDatabaseBuilderConfig as EncryptedCloudSaveDatabaseFactory

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.StringTable5
import unnamed.StringTable9

internal class DatabaseManagerImpl(
    private val context: Context,
    private val listener: CloudSaveListener?,
) : DatabaseManager {

    /**
     * Cached open database, null until the first call to openDatabase. It is only assigned while
     * the mutex is held.
     */
    private var database: CloudSaveDatabase? = null
    /**
     * Provides the key check hasToken and the builder configuration that buildDatabase applies.
     */
    private val dbFactory: EncryptedCloudSaveDatabaseFactory = EncryptedCloudSaveDatabaseFactory(context, StringTable5.getString(5253))

    /**
     * Serializes the first open so that concurrent callers cannot build two database instances or
     * delete the file while another caller is building it.
     */
    private val mutex = Mutex()

    // Opens the database once; a stored database whose key is gone is deleted first.
    private suspend fun openDatabase(): CloudSaveDatabase =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null) {
                    // The key check and the possible deletion run only while database is still
                    // null, so at most once per successful open.
                    if (!dbFactory.hasToken()) {
                        Log.w(TAG, "Database key not found. Clear CloudSave database.")
                        context.deleteDatabase(DATABASE_NAME)
                    }
                    database = buildDatabase()
                }
                // Non-null here, because it was either already cached or assigned just above.
                database!!
            }
        }

    private fun buildDatabase(): CloudSaveDatabase {
        val builder = Room.databaseBuilder(context, CloudSaveDatabase::class.java, StringTable9.getString(5255))
        // with(dbFactory) brings the factory's configure extension on the Room builder into scope
        // before build is called.
        return with(dbFactory) { builder.configure() }.build()
    }

    override suspend fun deleteSlot(
        profileHash: String,
        slotId: String,
        requestId: String?,
    ) {
        try {
            // Finds the row by request id and deletes it using that row's own state. If no row
            // matches, nothing is deleted and no error is raised.
            val slot = openDatabase().slotDao().getSlotByRequestUuid(profileHash, slotId, requestId)
            if (slot != null) openDatabase().slotDao().deleteSlot(profileHash, slotId, slot.state)
        } catch (e: Throwable) {
            Log.e(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun getLocalAndConflictIds(profileHash: String): List<String> {
        return try {
            // Drops rows in REMOTE state and removes duplicate ids. For example, two non-remote
            // rows for slot "a" in different states yield a single "a".
            openDatabase().slotDao().getSlotsForProfile(profileHash).filter { it.state != SlotState.REMOTE.ordinal }.map {
                it.slotId
            }.distinct()
        } catch (e: Throwable) {
            Log.e(TAG, "getLocalAndConflictIds exception $e")
            throw DatabaseException("getLocalAndConflictIds exception", e)
        }
    }

    override suspend fun deleteSlot(
        profileHash: String,
        slotId: String,
        slotState: Int,
    ) {
        try {
            openDatabase().slotDao().deleteSlot(profileHash, slotId, slotState)
        } catch (e: Throwable) {
            Log.e(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun getSlotIds(profileHash: String): List<String> {
        try {
            return openDatabase().slotDao().getSlotIds(profileHash)
        } catch (e: Throwable) {
            Log.e(TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }
    }

    override suspend fun deleteOtherStateSlot(
        profileHash: String,
        slotId: String,
        state: Int,
    ) {
        try {
            // Keeps only the row in the given state for this slot id. For example, with rows in
            // states 0, 1 and 2 and state=1, the rows in states 0 and 2 are deleted one by one.
            openDatabase().slotDao().getSlotsForProfile(profileHash)
                .filter { it.slotId == slotId && it.state != state }
                .forEach { openDatabase().slotDao().deleteSlot(profileHash, slotId, it.state) }
        } catch (e: Throwable) {
            Log.e(TAG, "deleteOtherStateSlot exception $e")
            throw DatabaseException("deleteOtherStateSlot exception", e)
        }
    }

    override suspend fun printDb(profileHash: String) {
        try {
            val data = openDatabase().slotDao().getSlotsForProfile(profileHash)
            data.forEach {
                // Prints at most the first 10 characters of content. A 4-character content prints
                // in full, and a null content prints as "" with a length of null.
                val content = if (null != it.content) it.content!!.substring(0, min(it.content!!.length, 10)) else ""
                Log.d(
                    TAG_LOG,
                    "slotId:${it.slotId}, state:${SlotState.entries.getOrNull(it.state)}, requestId:${it.requestUuid} " +
                        "content:$content(${it.content?.length}), snapshotId:${it.lastSnapshotId}, " +
                        "remoteTimestamp: ${it.remoteTimestamp}",
                )
            }
        } catch (e: Throwable) {
            // Failures are swallowed, because this method only writes diagnostics to the log.
            Log.e(TAG, "printDb exception $e")
        }
    }

    override fun clearDatabase() {
        // Blocks the caller until the database is open and every table is cleared. Errors here are
        // not wrapped in DatabaseException.
        runBlocking {
            openDatabase().clearAllTables()
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            openDatabase().slotDao().insertSlot(slot)
        } catch (e: Throwable) {
            Log.e(TAG, "saveSlot exception $e")
            throw DatabaseException("saveSlot exception", e)
        }
    }

    override suspend fun getSlot(
        profileHash: String,
        slotId: String,
        state: Int,
    ): Slot? {
        return try {
            openDatabase().slotDao().getSlot(profileHash, slotId, state)
        } catch (e: Throwable) {
            Log.e(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    override suspend fun updateSlot(slot: Slot) {
        try {
            // Uses the same insertSlot call as saveSlot.
            openDatabase().slotDao().insertSlot(slot)
        } catch (e: Throwable) {
            Log.e(TAG, "updateSlot exception $e")
            throw DatabaseException("updateSlot exception", e)
        }
    }

    override suspend fun getSlotIds(
        profileHash: String,
        state: Int,
    ): List<String> {
        try {
            return openDatabase().slotDao().getSlotIdsInState(profileHash, state)
        } catch (e: Throwable) {
            Log.e(TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }
    }

    override suspend fun getSnapshotId(
        profileHash: String,
        slotId: String,
        state: Int,
    ): String? {
        try {
            return openDatabase().slotDao().getSlot(profileHash, slotId, state)?.lastSnapshotId
        } catch (e: Throwable) {
            Log.e(TAG, "getSnapshotId exception $e")
            throw DatabaseException("getSnapshotId exception", e)
        }
    }

    override suspend fun getSlot(
        profileHash: String,
        slotId: String,
        requestId: String,
    ): Slot? {
        try {
            return openDatabase().slotDao().getSlotByRequestUuid(profileHash, slotId, requestId)
        } catch (e: Throwable) {
            Log.e(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    override suspend fun getSlot(
        profileHash: String,
        slotId: String,
        excluding: List<Int>,
    ): Slot? {
        try {
            // The excluding list is passed unchanged as the state list argument of
            // getSlotInStates.
            return openDatabase().slotDao().getSlotInStates(profileHash, slotId, excluding)
        } catch (e: Throwable) {
            Log.e(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    override suspend fun deleteSlot(
        profileHash: String,
        slotId: String,
    ) {
        try {
            // Removes the slot's rows in every state, unlike the overloads that take a single
            // state.
            openDatabase().slotDao().deleteSlotInAllStates(profileHash, slotId)
        } catch (e: Throwable) {
            Log.e(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun logToCl(profileHash: String?) {
        try {
            // A null profileHash selects the slots of all profiles rather than one.
            val data = if (profileHash == null) {
                openDatabase().slotDao().getAllSlots()
            } else {
                openDatabase().slotDao().getSlotsForProfile(profileHash)
            }
            // With no listener, the rows are still read but nothing is reported.
            listener?.logClDbSummary(data)
        } catch (e: Throwable) {
            Log.e(TAG, "logToCl exception $e")
        }
    }

    companion object {
        private const val TAG = "nf_DatabaseManagerImpl"
        /**
         * Used only by the deleteDatabase call in openDatabase. Room itself is built with the name
         * that buildDatabase reads from the string table.
         */
        private const val DATABASE_NAME = "cloud_save_db"
        private const val TAG_LOG = "nf_cloudsave_db"
    }
}
