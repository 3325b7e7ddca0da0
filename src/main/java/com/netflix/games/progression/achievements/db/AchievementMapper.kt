package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

class AchievementMapper {
    // States are stored by their own value, looked up through the state list
    @TypeConverter
    fun stateAt(type: Int): AchievementState = AchievementState.states[type]

    @TypeConverter
    fun stateIndex(type: AchievementState): Int = type.value

    /**
     * An integer outside the constants' range throws here rather than mapping to a default.
     */
    @TypeConverter
    fun typeAt(type: Int) = AchievementType.values()[type]

    @TypeConverter
    fun typeIndex(type: AchievementType) = type.ordinal
}
