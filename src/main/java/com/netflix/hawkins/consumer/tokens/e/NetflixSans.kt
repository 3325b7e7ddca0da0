/*
 * Builds the Netflix Sans FontFamily from bundled font resources so Compose can choose a face by
 * weight and style. Typographies uses it for NETFLIX_SANS text, and annotateLocale uses it as the
 * fallback family and for digit runs.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.netflix.nfgsdk.R

/** Returns a [FontFamily] with all weights of Netflix Sans in normal and italic style. */
fun FontFamily.Companion.netflixSans(): FontFamily {
    // Six weights, from Thin to Black, are each listed once as Normal and once as Italic, twelve
    // fonts in all. Compose picks the face matching the requested weight and style. A new
    // FontFamily is built on each call.
    return FontFamily(
        Font(R.font.netflix_sans_black_italic, FontWeight.Black, FontStyle.Italic),
        Font(R.font.netflix_sans_black, FontWeight.Black, FontStyle.Normal),
        Font(R.font.netflix_sans_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.netflix_sans_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.netflix_sans_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.netflix_sans_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.netflix_sans_regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.netflix_sans_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.netflix_sans_medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.netflix_sans_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.netflix_sans_thin_italic, FontWeight.Thin, FontStyle.Italic),
        Font(R.font.netflix_sans_thin, FontWeight.Thin, FontStyle.Normal)
    )
}
