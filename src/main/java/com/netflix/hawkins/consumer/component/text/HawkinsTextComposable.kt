/*
 * Wraps Material 3's Text in three overloads that are told apart by their parameter types. The
 * first takes a style token and a tone and unwraps the colour and typography from them. The second
 * takes a colour token and a theme. The third takes a colour that is already resolved. The
 * colour-token overload resolves its colour and hands everything to the resolved-colour overload.
 * Only the second and third overloads pass overflow, wrapping, minimum lines, font size and the
 * layout callback through to Text.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.set.TextStyleToken
import com.netflix.hawkins.consumer.tokens.set.TextToneToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve

/** Text in one of the design system's styles and tones. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyleToken,
    tone: TextToneToken = TextToneToken.Standard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The tone decides the colour, and the style token's typography decides the text style. This
    // overload sets no overflow, wrapping or minimum lines, so Text's own defaults apply.
    Text(
        text = text,
        modifier = modifier,
        color = tone.color.composeColor(),
        style = style.typography.textStyle(),
        textAlign = textAlign,
        maxLines = maxLines,
    )
}

/** Text in a typography token, coloured by a colour token resolved against [theme]. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorToken = ColorToken.Foreground,
    theme: Theme = LocalTheme.current,
    style: TypographyToken = TypographyToken.BodyStandard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    fontSize: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The arguments are positional, so they must keep the resolved-colour overload's parameter
    // order. Passing a Color instead of a ColorToken is what selects that overload rather than
    // this one.
    HawkinsText(text, modifier, color.resolve(theme), style, textAlign, maxLines, overflow, softWrap, minLines, fontSize, onTextLayout)
}

/** Text in a typography token, in a colour already resolved. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    style: TypographyToken = TypographyToken.BodyStandard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    fontSize: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // An unspecified fontSize leaves the size to the typography's style, while a set value
    // overrides it. The default maxLines of Int.MAX_VALUE places no limit on the number of lines.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        style = style.textStyle(),
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}
