package com.netflix.nfgsdk.internal.cloudsave.db

/** A slot row's state; slot_table stores its ordinal. Only the states the callers name. */
enum class SlotState {
    PUT,
    GET,
    CONFLICT,
}
