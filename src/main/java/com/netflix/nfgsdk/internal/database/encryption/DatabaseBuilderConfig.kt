package com.netflix.nfgsdk.internal.database.encryption

import androidx.room.RoomDatabase

/** Sets up a Room builder before its database is built (e.g. the open helper of an encrypted database). */
interface DatabaseBuilderConfig {
    fun <T : RoomDatabase> RoomDatabase.Builder<T>.configure(): RoomDatabase.Builder<T>
}
