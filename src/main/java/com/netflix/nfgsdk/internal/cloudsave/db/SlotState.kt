package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * A slot row's state; slot_table stores its ordinal. The states the callers name: a local copy
 * waiting for upload, the server's copy, a local copy in conflict with it, a local copy being
 * uploaded.
 */
enum class SlotState {
    LOCAL_OFFLINE_WAITING_UPLOAD,
    REMOTE,
    CONFLICT,
    LOCAL_IN_FLIGHT;

    companion object {
        /** The local states a stored copy of the slot may be found in (lookups by state list). */
        fun localStates(): List<Int> = listOf(LOCAL_OFFLINE_WAITING_UPLOAD.ordinal, CONFLICT.ordinal, LOCAL_IN_FLIGHT.ordinal)
    }
}
