package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

/**
 * Type converters to convert enum IDs to SQL expressible columns
 */
class AchievementConverters {
    // The state is stored by its value, the number the DAO's state queries compare with.
    @TypeConverter
    fun stateFromInt(index: Int) = AchievementState.statusMap().getValue(index)
    @TypeConverter
    fun stateToInt(state: AchievementState) = state.value
    /**
     * Stored as ordinal, so reordering or removing AchievementType constants changes what saved
     * rows decode to.
     */
    @TypeConverter
    fun typeToInt(type: AchievementType) = type.ordinal
    @TypeConverter
    fun typeFromInt(index: Int) = AchievementType.values()[index]
}
