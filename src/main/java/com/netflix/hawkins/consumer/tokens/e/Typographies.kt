/*
 * Maps a token Typography, which has a size, a weight, a line height and a family, onto a Compose
 * TextStyle. textStyle is a composable wrapper, while toTextStyle can also be called outside
 * composition.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.set.Typography

/**
 * Returns the [TextStyle] for this typography.
 */
@Composable
fun Typography.textStyle(): TextStyle = toTextStyle()

fun Typography.toTextStyle(): TextStyle {
    val typography = this
    // Size and line height become sp units, so a size of 16 gives 16.sp. FontWeight accepts only
    // values from 1 to 1000 and throws for anything else. Turning off font padding lets line
    // height alone set vertical spacing. The centered, untrimmed line height style is set here and
    // again in the merged ParagraphStyle.
    return TextStyle(
        fontSize = typography.size.sp,
        fontWeight = FontWeight(typography.weight),
        fontFamily = when (typography.family) {
            // This when has no else branch, so a new Typography.Family value won't compile until
            // it gets a font family here.
            Typography.Family.NETFLIX_SANS -> FontFamily.netflixSans()
        },
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeight = typography.lineHeight.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    ).merge(
        ParagraphStyle(
            lineHeight = typography.lineHeight.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
    )
}
