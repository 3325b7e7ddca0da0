package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The cloud-save slot store (written from DatabaseManagerImpl, its implementation, and its
 * callers): rows keyed by profile, slot id and state; a failing query throws DatabaseException.
 */
interface DatabaseManager {
    suspend fun deleteSlot(profileHash: String, slotId: String, requestId: String?)

    suspend fun getLocalAndConflictIds(profileHash: String): List<String>

    suspend fun deleteSlot(profileHash: String, slotId: String, slotState: Int)

    suspend fun getSlotIds(profileHash: String): List<String>

    suspend fun deleteOtherStateSlot(profileHash: String, slotId: String, state: Int)

    suspend fun printDb(profileHash: String)

    fun clearDatabase()

    suspend fun saveSlot(slot: Slot)

    suspend fun getSlot(profileHash: String, slotId: String, state: Int): Slot?

    suspend fun updateSlot(slot: Slot)

    suspend fun getSlotIds(profileHash: String, state: Int): List<String>

    suspend fun getSnapshotId(profileHash: String, slotId: String, state: Int): String?

    suspend fun getSlot(profileHash: String, slotId: String, requestId: String): Slot?

    suspend fun getSlot(profileHash: String, slotId: String, excluding: List<Int>): Slot?

    suspend fun deleteSlot(profileHash: String, slotId: String)

    suspend fun logToCl(profileHash: String?)
}
