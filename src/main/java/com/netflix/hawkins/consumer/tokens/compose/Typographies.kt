package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken

@Composable
fun TypographyToken.textStyle(): TextStyle = toTextStyle()

fun TypographyToken.toTextStyle(): TextStyle {
    // A size of 16 becomes 16.sp. FontWeight requires weight to be in 1..1000 and throws
    // otherwise.
    val fontSize = size.sp
    val fontWeight = FontWeight(weight)

    // This when is an expression with a single branch, so it compiles only while NETFLIX_SANS is
    // the family's only value. A new value would need its own branch here.
    return when (family) {
        TypographyToken.FontFamily.NETFLIX_SANS -> {
            // includeFontPadding = false drops the platform's extra font padding, so lineHeight
            // alone sets the spacing. Center alignment with Trim.None centers the glyphs in each
            // line box and keeps the extra space above the first line and below the last. The
            // merge applies the same line height settings again at paragraph level.
            TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = FontFamily.netflixSans(),
                lineHeight = lineHeight.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            ).merge(
                ParagraphStyle(
                    lineHeight = lineHeight.sp,
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.None
                    )
                )
            )
        }
    }
}
