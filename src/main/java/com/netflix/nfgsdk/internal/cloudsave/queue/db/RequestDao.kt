package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface RequestDao {

    @Insert
    suspend fun insert(entry: RequestEntry) : Unit

    /**
     * Finds a pending entry by its resource key and resource type.
     *
     * @param key The key of the resource to find.
     * @param type The type of the resource to find.
     * @return The [RequestEntry] if found, otherwise null.
     */
    @Query("SELECT * FROM request_entry WHERE resourceKey = :key AND resourceType = :type")
    suspend fun find(key: String, type: String): RequestEntry?

    /**
     * Retrieves all pending entries from the database.
     *
     * @return A list of all [PendingRequest] objects.
     */
    @Query("SELECT * FROM request_entry")
    suspend fun getAll(): List<PendingRequest>

    @Query("SELECT COUNT(*) FROM request_entry")
    suspend fun count(): Int

    /**
     * Highest id currently stored; save uses it to number new entries.
     */
    @Query("SELECT MAX(id) FROM request_entry")
    suspend fun lastId(): Long

    @Query(
        "UPDATE request_entry SET resourceValue = :value WHERE resourceKey = :key AND resourceType = :type ",
    )
    suspend fun updateByKey(key: String, type: String, value:String): Unit


    /**
     * Gives the entry the id after the current highest one, then inserts it.
     */
    @Transaction
    suspend fun save(entry: RequestEntry) {
        // Ids are assigned here rather than by SQLite. With stored ids 3 and 7, the new entry gets
        // 8. Reading and inserting run in one transaction.
        entry.id = lastId() + 1
        insert(entry)
    }
}
