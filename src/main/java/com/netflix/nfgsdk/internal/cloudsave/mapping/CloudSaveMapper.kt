/*
 * Maps cloud-save sync records, database slots and error values onto one another, and turns thrown
 * exceptions into the sync status that gets reported. The members are companion functions that
 * keep no state; the ones that touch storage take the store as an argument and query it by
 * SlotState ordinal. Each slot built here records where its content stands: REMOTE for a server
 * copy, LOCAL_IN_FLIGHT for a new local write, CONFLICT for a copy moved to a new key. Timestamps
 * are kept as ISO-8601 strings, and the current time is filled in when one is missing.
 */
package com.netflix.nfgsdk.internal.cloudsave.mapping

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.d.MutateSlotResponse as SyncRecord
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class CloudSaveMapper {

    companion object {
        /**
         * A null error and a code with no string in ErrorCodes both give "OK".
         */
        fun errorName(error: Error?): String =
            if (error != null) ErrorCodes.getErrorString(error.code) ?: "OK" else "OK"

        fun errorCode(error: Error?): String =
            if (error != null) error.code.toString() else "0"

        /**
         * Disk exceptions are matched before Apollo ones. Any other throwable, including a
         * coroutine cancellation, becomes INTERNAL.
         */
        fun classify(e: Throwable): SyncStatus = when (e) {
            is SQLiteFullException, is SQLiteException,
            is DatabaseException -> SyncStatus.DISK_ACCESS
            is ApolloNetworkException, is ApolloException -> SyncStatus.NETWORK
            else -> SyncStatus.INTERNAL
        }

        /**
         * Only NETWORK and INTERNAL count as failures, so DISK_ACCESS and the conflict statuses
         * return false.
         */
        fun isFailure(state: SyncStatus): Boolean =
            state == SyncStatus.NETWORK || state == SyncStatus.INTERNAL

        /**
         * The version check wins over the missing hash. With local "a", remote null and hash null
         * the result is SLOT_CONFLICT, not BLOB_NAME_NOT_FOUND.
         */
        fun resolveState(current: SyncStatus, hash: String?, local: String, remote: String?): SyncStatus = when {
            local != remote -> SyncStatus.SLOT_CONFLICT
            hash == null -> SyncStatus.BLOB_NAME_NOT_FOUND
            else -> current
        }

        /**
         * A null array encodes to "", which decodeBase64 turns back into an empty array rather
         * than null.
         */
        fun encodeBase64(bytes: ByteArray?): String =
            bytes?.let { Base64.getEncoder().encodeToString(it) } ?: ""

        /**
         * Malformed input makes the JDK decoder throw IllegalArgumentException.
         */
        fun decodeBase64(encoded: String?): ByteArray? =
            encoded?.let { Base64.getDecoder().decode(it) }

        fun checksum(data: String): String {
            val crc = CRC32()
            crc.update(data.toByteArray(Charsets.UTF_8))
            // The CRC is an unsigned 32-bit value held in a Long, so the text is a decimal number
            // from 0 to 4294967295, not hex.
            return crc.value.toString()
        }

        /**
         * Stores the server record under key as a REMOTE slot. A record with no remote timestamp
         * is stamped with the current time.
         */
        fun toSlot(key: String, info: SyncRecord): Slot = Slot(
            key,
            info.slotId,
            info.base64String,
            SlotState.REMOTE.ordinal,
            info.currentSnapshotId,
            null,
            info.remoteTimestamp ?: Instant.now().toString(),
        )

        fun toInfo(id: String, label: String, state: SyncStatus, version: String?, data: String?, timestamp: String?): SyncRecord =
            SyncRecord(state, id, null, null, data, label, version, timestamp)

        fun buildSlot(
            id: String,
            label: String,
            value: String,
            created: Long? = null,
            description: String? = null,
            version: String? = null,
        ): Slot = Slot(
            id,
            label,
            description,
            SlotState.LOCAL_IN_FLIGHT.ordinal,
            version,
            value,
            created?.let { Instant.ofEpochMilli(it).toString() } ?: Instant.now().toString(),
        )

        /**
         * Copies the slot under newId in CONFLICT state, clears the sixth field and keeps or fills
         * in the timestamp.
         */
        fun withKey(newId: String, slot: Slot): Slot = Slot(
            newId,
            slot.slotId,
            slot.content,
            SlotState.CONFLICT.ordinal,
            slot.lastSnapshotId,
            null,
            slot.remoteTimestamp ?: Instant.now().toString(),
        )

        // Accepts ISO-8601 as is, converts epoch values, and falls back to the current time.
        private fun normalizeTimestamp(raw: String?): String {
            raw ?: return Instant.now().toString()
            return try {
                // The parse only validates the string, and the original text is returned
                // unchanged.
                Instant.parse(raw); raw
            } catch (_: DateTimeParseException) {
                // A digit string such as "1500" is read as milliseconds since the epoch. Anything
                // else falls back to the current time.
                raw.toLongOrNull()?.let { Instant.ofEpochMilli(it).toString() } ?: Instant.now().toString()
            }
        }

        private fun normalizeSlot(slot: Slot): Slot =
            slot.copy(remoteTimestamp = normalizeTimestamp(slot.remoteTimestamp))

        // Prefers the local slot's version, then an uploaded one, then the remote one.
        suspend fun lookupKey(id: String, label: String, store: SlotDao): String? {
            val active = store.getSlot(id, label, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            // A slot found here ends the search, even when its lastSnapshotId is null.
            if (active != null) return active.lastSnapshotId
            val synced = store.getSnapshotId(id, label, SlotState.LOCAL_IN_FLIGHT.ordinal)
            // A blank in-flight ID is skipped, so the lookup falls through to the REMOTE one.
            if (!synced.isNullOrBlank()) return synced
            return store.getSnapshotId(id, label, SlotState.REMOTE.ordinal)
        }

        suspend fun lookupEntry(id: String, label: String, store: SlotDao): SlotPair {
            // A slot waiting for upload takes precedence over any other local-state slot. Only the
            // local slot has its timestamp normalized.
            val active = store.getSlot(id, label, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
                ?: store.getSlot(id, label, SlotState.localStates())
            val synced = store.getSlot(id, label, SlotState.REMOTE.ordinal)
            val primary = active?.let { normalizeSlot(it) }
            return SlotPair(primary, synced)
        }

        /**
         * Both sides must be present: a null local or remote slot throws NullPointerException
         * here.
         */
        fun toConflict(entry: SlotPair): Conflict = Conflict(
            Base64BlobContainer(metadata = entry.local!!.remoteTimestamp, data = entry.local!!.content),
            Base64BlobContainer(metadata = entry.remote?.remoteTimestamp, data = entry.remote!!.content),
        )

        fun newId(): String = UUID.randomUUID().toString()

        /**
         * The status to report for a slot operation of profileGuid (written from its caller, the
         * conflict resolution): a player switch when the current profile is another one by now.
         */
        fun switchStatus(status: SyncStatus, slotId: String?, profileGuid: String, currentProfileGuid: String?): SyncStatus =
            if (profileGuid != currentProfileGuid) SyncStatus.INTERRUPTED_BY_PLAYER_SWITCH else status

        // Runs the block on the main thread without being cancelled by the caller.
        suspend fun runOnMain(block: suspend () -> Unit) {
            // NonCancellable wraps the switch to Main, so the block still runs to completion after
            // the caller's job is cancelled.
            withContext(NonCancellable) {
                withContext(Dispatchers.Main) { block() }
            }
        }

        suspend fun flush(namespace: String?, database: SlotDao) {
            namespace?.let { database.printDb(it) }
            // printDb runs only when a namespace is given, but logToCl is called even with null.
            database.logToCl(namespace)
        }
    }
}
