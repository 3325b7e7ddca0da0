package com.netflix.mediaclient.ui.kids

/**
 * Whether the game runs as a kids game (written from its callers: the welcome screen and the
 * discovery view model ask `isKidsModeEnabled()`; `KidsConfigImpl` reads the app's manifest).
 */
interface KidsConfig {
    fun isKidsModeEnabled(): Boolean
}
