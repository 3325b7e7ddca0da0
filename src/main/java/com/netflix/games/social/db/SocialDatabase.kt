package com.netflix.games.social.db

import androidx.room.RoomDatabase

/** The social Room database (social_player_table); SocialDatabase_Impl is Room's implementation. */
abstract class SocialDatabase : RoomDatabase() {
    abstract fun socialPlayerDao(): SocialDao
}
