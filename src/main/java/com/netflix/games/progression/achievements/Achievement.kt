package com.netflix.games.progression.achievements

/** An achievement of the game by its name, and whether the player still has it locked. */
data class Achievement(val name: String, val isLocked: Boolean)
