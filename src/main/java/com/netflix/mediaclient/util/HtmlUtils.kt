package com.netflix.mediaclient.util

import android.text.Html
import android.text.Spanned

/** HTML texts, written from its callers (the recaptcha disclaimer). */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
