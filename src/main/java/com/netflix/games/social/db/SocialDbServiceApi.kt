package com.netflix.games.social.db

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The reads of the social database that its users make (SocialDatabaseManager is one). */
interface SocialDbServiceApi {
    suspend fun getSocialPlayerEntry(profileUcid: String, ucid: String): SocialPlayerEntry?

    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    suspend fun printDb(currentProfile: UserProfile)
}
