package com.netflix.games

import android.content.Context

/**
 * Takes the context that androidx.startup hands NetflixSdkInitializer and gives it to
 * ApplicationHolder, from which NetflixGames is built.
 */
internal object AppContextHolder {
    @JvmStatic
    fun init(context: Context) {
        ApplicationHolder.initialize(context)
    }
}
