package com.netflix.games.progression.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Define a single entry within the Achievements database
 * */
@Entity(tableName = "achievement")
data class AchievementEntry (
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @PrimaryKey @ColumnInfo(name = "achievement_name") val name: String,
    @ColumnInfo(name = "achievement_title") val title: String?,
    @ColumnInfo(name = "achievement_locked_description") val lockedDescription: String?,
    @ColumnInfo(name = "achievement_unlocked_description") val unlockedDescription: String?,
    @ColumnInfo(name = "icon_url_locked") val lockedIconUrl: String?,
    @ColumnInfo(name = "icon_url_unlocked") val unlockedIconUrl: String?,
    @ColumnInfo(name = "unlock_timestamp") val unlockTimestamp: Long?,
    @ColumnInfo(name = "notification_timestamp") val notificationTimestamp: Long?,
    @ColumnInfo(name = "remote_create_timestamp") val remoteCreateTimestamp: Long?,
    @ColumnInfo(name = "achievement_type") val type: AchievementType,
    @ColumnInfo(name = "stat_name") val statName: String?,
    @ColumnInfo(name = "stat_threshold_value") val statThresholdValue: Long,
    @ColumnInfo(name = "state") val state: AchievementState,
    @ColumnInfo(name = "unlock_retry_count") val unlockRetryCount: Int,
    @ColumnInfo(name = "notify_retry_count") val notifyRetryCount: Int,
    @ColumnInfo(name = "locked_sort_order") val lockedSortOrder: Int
)
