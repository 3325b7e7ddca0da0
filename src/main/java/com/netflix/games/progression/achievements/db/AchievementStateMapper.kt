package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

/**
 * Type converters to convert enum IDs to SQL expressible columns
 */
class AchievementStateMapper {
    @TypeConverter
    fun stateAt(index: Int) = UnlockState.all()[index] as UnlockState
    @TypeConverter
    fun codeOf(state: UnlockState) = state.code
    /**
     * Stored as ordinal, so reordering or removing AchievementType constants changes what saved
     * rows decode to.
     */
    @TypeConverter
    fun ordinalOf(type: AchievementType) = type.ordinal
    @TypeConverter
    fun typeAt(index: Int) = AchievementType.values()[index]
}
