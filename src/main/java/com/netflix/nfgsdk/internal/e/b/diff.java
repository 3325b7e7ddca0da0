package com.netflix.nfgsdk.internal.e.b;

import androidx.room.RoomDatabase;

/** Configures a Room database builder before the database is built. */
public interface diff {
  <T extends RoomDatabase> RoomDatabase.Builder<T> putMetric(RoomDatabase.Builder<T> builder);
}
