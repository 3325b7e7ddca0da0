package com.netflix.mediaclient.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * HTML text of the string resources as styled text (written from its callers: the reCAPTCHA
 * disclaimer's texts). The result is a Spannable, links kept as URL spans.
 */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
