package com.netflix.hawkins.consumer.tokens.e

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.netflix.nfgsdk.R
import java.util.Locale

/** Matches contiguous runs of ASCII digits vs. non-digit text. */
private val segmentRegex = Regex("([0-9]+)|([^0-9]+)")

/**
 * Returns the font family appropriate for the language of [locale].
 * Falls back to Netflix Sans for languages without a dedicated localized font.
 */
private fun localeFontFamily(locale: Locale): FontFamily {
    // Only the language part is compared, so region or script variants of Thai and Arabic also
    // match.
    return when (locale.language) {
        Locale("th").language -> FontFamily(
            Font(R.font.graphik_th_medium_ttf, FontWeight.Normal),
            Font(R.font.graphik_th_bold_ttf,   FontWeight.Medium),
            Font(R.font.graphik_th_bold_ttf,   FontWeight.Bold)
        )
        // Medium reuses the bold file, so Medium and Bold render the same here.
        Locale("ar").language -> FontFamily(
            Font(R.font.kufi_regular_ttf, FontWeight.Normal),
            Font(R.font.kufi_bold_ttf,    FontWeight.Medium),
            Font(R.font.kufi_bold_ttf,    FontWeight.Bold)
        )
        else -> FontFamily.netflixSans()
    }
}

/**
 * Uses the first configured locale, and the JVM default when resources or configuration are null.
 */
private fun Context.currentLocale(): Locale =
    resources?.configuration?.locales?.get(0) ?: Locale.getDefault()

/** Returns the string with locale-appropriate font applied to non-digit segments. */
fun String.annotateLocale(context: Context): AnnotatedString {
    val fontFamily = localeFontFamily(context.currentLocale())
    // A FontFamily is built on each call, so this relies on equality, not identity; unmatched
    // languages get unstyled text.
    if (fontFamily == FontFamily.netflixSans()) return AnnotatedString(this)

    return buildAnnotatedString {
        // Both regex alternatives together cover every character, so the segments rebuild the
        // whole string, and digits stay in Netflix Sans; an empty string yields an empty result.
        segmentRegex.findAll(this@annotateLocale).forEach { match ->
            val font = if (match.groups[1] != null) FontFamily.netflixSans() else fontFamily
            withStyle(SpanStyle(fontFamily = font)) { append(match.value) }
        }
    }
}

/** Preserves existing spans and adds locale-appropriate font for non-digit segments. */
fun AnnotatedString.annotateLocale(context: Context): AnnotatedString {
    val fontFamily = localeFontFamily(context.currentLocale())
    // The original instance is returned, with its spans unchanged.
    if (fontFamily == FontFamily.netflixSans()) return this

    return buildAnnotatedString {
        segmentRegex.findAll(this@annotateLocale).forEach { match ->
            val font = if (match.groups[1] != null) FontFamily.netflixSans() else fontFamily
            withStyle(SpanStyle(fontFamily = font)) {
                // match.range is inclusive, so last + 1 gives the exclusive TextRange end;
                // subSequence keeps the spans inside the segment.
                append(subSequence(TextRange(match.range.first, match.range.last + 1)))
            }
        }
    }
}
