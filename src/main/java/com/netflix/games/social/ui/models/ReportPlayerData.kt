/*
 * Holds the id, handle, two option flags and free-text details collected for a player report.
 */
package com.netflix.games.social.ui.models

data class ReportPlayerData(
    val id: String,
    val handle: String,
    val optionIGH: Boolean,
    val optionIB: Boolean,
    val additionalInfo: String
)
