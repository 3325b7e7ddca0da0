package com.netflix.games.sharing

/**
 * The Sharing API Interface.
 */
interface SharingApi {
    /**
     * Shows the sheet described by config. No result is returned to the caller.
     */
    fun presentShareSheet(config: ShareSheetConfig)
}
