package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.set.TextStyleToken
import com.netflix.hawkins.consumer.tokens.set.TextToneToken

/** Text in one of the design system's styles and tones. */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyleToken = TextStyleToken.Standard,
    tone: TextToneToken = TextToneToken.Standard,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = tone.color.composeColor(),
        style = style.typography.textStyle(),
        textAlign = textAlign,
        maxLines = maxLines,
    )
}
