package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/** The cloud-save Room database (slot_table); Room builds CloudSaveDatabase_Impl. */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
