package com.netflix.games.social.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.SocialPlayerServerEntry

/**
 * One row of social_player_table: what the current profile ([profileUcid]) knows of another
 * player ([ucid]). The columns are those SocialDatabase_Impl creates; one row per pair.
 */
@Entity(tableName = "social_player_table", primaryKeys = ["profile_ucid", "ucid"])
data class SocialPlayerEntry(
    @ColumnInfo(name = "profile_ucid") val profileUcid: String,
    @ColumnInfo(name = "ucid") val ucid: String,
    @ColumnInfo(name = "handle") val handle: String? = null,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String? = null,
    @ColumnInfo(name = "relationship") val relationship: SocialRelationship = SocialRelationship.NONE,
    @ColumnInfo(name = "notification_state") val notificationState: SocialNotificationState = SocialNotificationState.NONE,
    @ColumnInfo(name = "presence") val presence: PresenceStatus = PresenceStatus.OFFLINE,
    @ColumnInfo(name = "presence_latest_timestamp") val presenceLatestTimestamp: Long? = null,
    @ColumnInfo(name = "presence_app_title") val presenceAppTitle: String? = null,
    @ColumnInfo(name = "presence_app_id") val presenceAppId: Int? = null,
    @ColumnInfo(name = "player_blocked_timestamp") val playerBlockedTimestamp: Long? = null,
    @ColumnInfo(name = "social_evidences") val socialEvidences: List<SocialEvidence> = emptyList(),
) {
    /**
     * The entry as a player with no relationship: who the player is (handle, avatar) stays,
     * relationship, notification state, presence, block time and evidences go back to defaults.
     */
    fun scrubToDefault(): SocialPlayerEntry =
        SocialPlayerEntry(profileUcid = profileUcid, ucid = ucid, handle = handle, avatarUrl = avatarUrl)

    companion object {
        /**
         * The server's view wins; what it leaves out (handle, avatar, presence time) is kept from
         * the stored entry. The notification state is resolved by the caller.
         */
        @JvmStatic
        fun fuseDbAndServerData(
            serverEntry: SocialPlayerServerEntry,
            dbEntry: SocialPlayerEntry?,
            resolvedNotificationState: SocialNotificationState,
        ): SocialPlayerEntry =
            SocialPlayerEntry(
                profileUcid = serverEntry.currentProfileUcid,
                ucid = serverEntry.ucid,
                handle = serverEntry.handle ?: dbEntry?.handle,
                avatarUrl = serverEntry.avatarUrl ?: dbEntry?.avatarUrl,
                relationship = serverEntry.socialRelationship,
                notificationState = resolvedNotificationState,
                presence = serverEntry.presence,
                presenceLatestTimestamp = serverEntry.presenceLatestTimestamp ?: dbEntry?.presenceLatestTimestamp,
                presenceAppTitle = serverEntry.presenceAppTitle,
                presenceAppId = serverEntry.presenceAppId,
                playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
                socialEvidences = serverEntry.socialEvidences,
            )
    }
}
