package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.encryption.database.EncryptedDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.StringTable4
import unnamed.StringTableAdapterF

/**
 * Manages the lifecycle of the [RequestDatabase] instance.
 */
class RequestDatabaseProvider(private val context: Context) {
    /**
     * Opened on first use and then reused; read and assigned only while holding mutex.
     */
    private var database: RequestDatabase? = null
    private val builderHelper = EncryptedDatabaseHelper(context, StringTable4.getString(5465))
    /**
     * Serializes the key check, file delete and open so concurrent callers share one instance.
     * Only the lookup is locked; each DAO call runs after the lock is released.
     */
    private val mutex = Mutex()

    /**
     * Callers must hold mutex. builderHelper adds its configuration before the database is built.
     */
    private fun buildDatabase(): RequestDatabase {
        val builder = Room.databaseBuilder(
            context,
            RequestDatabase::class.java,
            StringTableAdapterF.getString(5466),
        )
        return builderHelper.configure(builder).build()
    }

    /**
     * Clears all data from the request database, opening it first if needed.
     */
    private suspend fun clearDatabase() {
        withContext(Dispatchers.IO) {
            // Same open sequence as the other accessors. clearAllTables then runs outside the lock
            // and outside the IO context.
            mutex.withLock {
                // No open database and no stored key: delete the database file
                if (database == null && !builderHelper.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                database ?: buildDatabase().also { database = it }
            }
        }.clearAllTables()
    }

    /**
     * Clears all data from the request database, blocking the calling thread until done.
     */
    fun clearDatabaseBlocking(){
        // Blocks the calling thread until the tables are cleared.
        return runBlocking { clearDatabase() }
    }

    /**
     * Stores the given entry in the request database.
     */
    suspend fun saveEntry(entry: RequestEntry){
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // No open database and no stored key: delete the database file
                if (database == null && !builderHelper.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                database ?: buildDatabase().also { database = it }
            }
        }.requestDao().save(entry)
    }

    /**
     * Reads all entries from the request database.
     */
    suspend fun getAllEntries(): List<PendingRequest> {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // No open database and no stored key: delete the database file
                if (database == null && !builderHelper.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                database ?: buildDatabase().also { database = it }
            }
        }.requestDao().getAll()
    }

    /**
     * Looks up an entry by its resource key and resource type.
     *
     * @return The matching [RequestEntry], or null if there is none.
     */
    suspend fun findEntry(key: String, type: String): RequestEntry? {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // No open database and no stored key: delete the database file
                if (database == null && !builderHelper.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                database ?: buildDatabase().also { database = it }
            }
        }.requestDao().find(key, type)
    }

    /**
     * Sets the value of the entry with the given resource key and resource type.
     */
    suspend fun updateEntry(key: String, type: String, value: String){
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // No open database and no stored key: delete the database file
                if (database == null && !builderHelper.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                database ?: buildDatabase().also { database = it }
            }
        }.requestDao().updateByKey(key, type, value)
    }

    /**
     * Returns how many entries are stored, opening the database first if needed.
     */
    suspend fun countEntries(): Int {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // No open database and no stored key: delete the database file
                if (database == null && !builderHelper.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                database ?: buildDatabase().also { database = it }
            }
        }.requestDao().count()
    }

    companion object
}
