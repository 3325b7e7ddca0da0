package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult

/**
 * Internal representation of all CloudSave status codes as [Int].
 *
 * @property code The code associated with this status
 */
enum class CloudSaveStatus(val code: Int) {
    /** Indicates that a request is performed with no errors. */
    OK(0),

    /** Indicates a slot conflict that needs to be resolved. */
    SLOT_CONFLICT(1),

    /** Indicates an internal error; also used for unknown codes. */
    INTERNAL(-1),

    /** Indicates that the given blob name was not found. */
    BLOB_NAME_NOT_FOUND(-1001),

    /** Indicates that the maximum number of blobs was exceeded. */
    BLOB_LIMIT_EXCEEDED(-1002),

    /** Indicates that the request failed because of a network error. */
    NETWORK(-7),

    /** Indicates that the game platform is not initialized. */
    PLATFORM_NOT_INITIALIZED(-2),

    /** Indicates that a player must be selected before a cloud save operation can be completed. */
    PLAYER_NOT_SELECTED(-3),

    /** Indicates that a player switch interrupted the operation. */
    INTERRUPTED_BY_PLAYER_SWITCH(-4),

    /** Indicates that the blob being written is larger than the maximum size allowed. */
    BLOB_SIZE_LIMIT_EXCEEDED(-1003),

    /** Indicates that there was a disk I/O problem. */
    DISK_ACCESS(-5),

    /** Indicates that the given blob name is invalid. */
    BLOB_NAME_INVALID(-1004),

    /** Indicates that the blob is empty. */
    BLOB_EMPTY(-1005);

    /** Whether this status is an error; [OK] and [SLOT_CONFLICT] are not. */
    fun isError(): Boolean =
        when (this) {
            OK -> false
            SLOT_CONFLICT -> false
            else -> true
        }

    /** Whether the request may be retried. */
    fun isRetryable(): Boolean =
        when (this) {
            // Every status not listed here, including OK, INTERNAL and NETWORK, counts as
            // retryable.
            PLAYER_NOT_SELECTED,
            PLATFORM_NOT_INITIALIZED,
            DISK_ACCESS,
            BLOB_NAME_INVALID,
            -> false

            else -> true
        }

    companion object {
        /**
         * Codes are unique, so at most one entry matches; any unlisted code, such as 42, maps to
         * INTERNAL.
         */
        internal fun fromCode(code: Int): CloudSaveStatus =
            entries.find { it.code == code } ?: INTERNAL

        internal fun fromResult(result: NetflixResult<ReadPlayerBlobResult>): CloudSaveStatus {
            // Data takes precedence over any error, so a result with data is always OK or
            // SLOT_CONFLICT, never an error status.
            result.data?.let {
                return when (it.conflict) {
                    null -> OK
                    else -> SLOT_CONFLICT
                }
            }
            // Reached only when data is null; if error is also null, the !! throws
            // NullPointerException.
            return fromCode(result.error!!.code)
        }
    }
}
