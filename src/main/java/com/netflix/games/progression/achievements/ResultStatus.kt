package com.netflix.games.progression.achievements

/** The name UnlockResult and AchievementsService use for [UnlockStatus]. */
typealias ResultStatus = UnlockStatus
