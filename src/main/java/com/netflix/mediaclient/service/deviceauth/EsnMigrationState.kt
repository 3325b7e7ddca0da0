package com.netflix.mediaclient.service.deviceauth

/** The ESN built now against the one the device had last time. */
enum class EsnMigrationState {
    UNCHANGED,
    CHANGED,
}
