package com.netflix.mediaclient.ui.auth.welcome.guestmode.model

import androidx.annotation.DrawableRes

/**
 * What the welcome guest screen shows (written from the screen's reads): the game's preview art,
 * the games logo (its URL, or the bundled logo when null), the description (markdown) and the two
 * buttons' labels.
 */
data class WelcomeGuestAssets(
    @DrawableRes val gamePreviewImageId: Int,
    val netflixGamesLogoUrl: String?,
    val descriptionMarkdown: String,
    val playButtonText: String,
    val signInButtonText: String,
)
