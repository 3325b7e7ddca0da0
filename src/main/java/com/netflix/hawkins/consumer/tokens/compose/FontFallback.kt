/*
 * Restyles text so that, in two particular locale languages, non-digit characters render in a
 * locale-specific font while digit runs stay in the netflixSans family. Both public extensions
 * read the caller's primary locale with currentLocale and ask fallbackFamily for a family. Only
 * when that family differs from netflixSans do they rebuild the text match by match using
 * splitRegex. Otherwise the input comes back unchanged.
 */
package com.netflix.hawkins.consumer.tokens.compose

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
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

// Splits text into runs of digits and runs of other characters; digit runs keep Netflix Sans.
private val splitRegex = Regex("([0-9]+)|([^0-9]+)")

/**
 * Returns this string styled with the appropriate font fallback based
 * on locale.
 *
 * @param context The Android context of the caller.
 */
fun String.annotateFallback(context: Context): AnnotatedString {
    val family = fallbackFamily(currentLocale(context))
    return if (family != FontFamily.netflixSans()) {
        buildAnnotatedString {
            splitRegex.findAll(this@annotateFallback).forEach {
                // Group 1 is the digit alternative of splitRegex. For example, "ab12cd" gives the
                // matches "ab", "12" and "cd": only "12" has group 1 set and gets netflixSans,
                // while the other two get the fallback family.
                withStyle(SpanStyle(fontFamily = if (it.groups[1] != null) FontFamily.netflixSans() else family)) {
                    append(it.value)
                }
            }
        }
    } else {
        // No fallback is needed, so the string is wrapped with no spans at all.
        AnnotatedString(this)
    }
}

/**
 * Returns this [AnnotatedString] styled with the appropriate font fallback
 * based on locale.
 *
 * @param context The Android context of the caller.
 */
fun AnnotatedString.applyFontFallback(context: Context): AnnotatedString {
    val family = fallbackFamily(currentLocale(context))
    return if (family != FontFamily.netflixSans()) {
        buildAnnotatedString {
            splitRegex.findAll(this@applyFontFallback).forEach {
                withStyle(SpanStyle(fontFamily = if (it.groups[1] != null) FontFamily.netflixSans() else family)) {
                    // Slicing the receiver, rather than appending it.value, keeps the source's
                    // existing spans for that slice. range.last is inclusive, so a match covering
                    // 2..3 becomes TextRange(2, 4).
                    append(this@applyFontFallback.subSequence(TextRange(it.range.first, it.range.last + 1)))
                }
            }
        }
    } else {
        // Returns the receiver itself, with its spans untouched.
        this
    }
}

/**
 * Each of the two matched languages gets a three-entry family in which Medium and Bold share the
 * bold file. Any other language gets netflixSans. Both sides go through Locale(...).language, so
 * the tags are compared in the same normalized form.
 */
private fun fallbackFamily(locale: Locale): FontFamily {
    return if (locale.language == Locale(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6166)).language) {
        FontFamily(
            Font(R.font.graphik_th_medium_ttf, FontWeight.Normal),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Medium),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Bold),
        )
    } else if (locale.language == Locale(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(3059)).language) {
        FontFamily(
            Font(R.font.kufi_regular_ttf, FontWeight.Normal),
            Font(R.font.kufi_bold_ttf, FontWeight.Medium),
            Font(R.font.kufi_bold_ttf, FontWeight.Bold),
        )
    } else {
        FontFamily.netflixSans()
    }
}

/**
 * Uses the first, most preferred entry of the configuration's locale list. If the resources, the
 * configuration or the list is null, it falls back to Locale.getDefault().
 */
private fun currentLocale(context: Context): Locale = context.resources?.configuration?.let { configuration ->
    configuration.locales?.let { config ->
        config[0]
    }
} ?: Locale.getDefault()
