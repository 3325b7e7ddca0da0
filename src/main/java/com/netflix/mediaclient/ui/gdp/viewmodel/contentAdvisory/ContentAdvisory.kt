package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import java.util.Locale

/** A game's content rating as the details screen shows it (written from its readers). */
data class ContentAdvisory(
    val ratingValue: String?,
    val ratingDescription: String?,
    val ratingShortDescription: String?,
    val i18nRating: String?,
    val maturityLevel: Int?,
    val icons: List<ContentAdvisoryIcon?>?,
    val advisoryBoard: AdvisoryBoard?,
)

/** One reason of a rating (its text and icon id). */
data class ContentAdvisoryIcon(val text: String, val id: String)

/** The rating board that gave a rating. */
data class AdvisoryBoard(val name: String) {
    companion object {
        fun getAdvisoryBoard(name: String): AdvisoryBoard = AdvisoryBoard(name)
    }
}

/**
 * Finds the rating icon of a board's rating among the app's drawables, named
 * `rating_<board>_<rating>` in lower case; null when the app holds none.
 */
class ContentAdvisoryProvider private constructor(private val board: AdvisoryBoard?) {
    fun getRatingIconResource(context: Context, advisory: ContentAdvisory, profile: Boolean): Int? {
        val board = board?.name ?: return null
        val rating = advisory.ratingValue ?: return null
        val name = "rating_${board}_$rating".lowercase(Locale.ROOT).replace(Regex("[^a-z0-9_]"), "_")
        return context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
    }

    companion object {
        fun getProvider(board: AdvisoryBoard?): ContentAdvisoryProvider = ContentAdvisoryProvider(board)
    }
}
