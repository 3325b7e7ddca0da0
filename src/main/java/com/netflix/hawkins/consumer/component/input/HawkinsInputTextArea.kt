/*
 * Renders a multi-line text input by configuring a shared base input field. The caller's value and
 * change callback pass straight through to that field. The theme and status produce one token set
 * that colors the label, icon, helper message and counter. Focus collected from the interaction
 * source drives an animated fraction that blends the label between its resting and floating
 * typography. Below the field, a supporting row combines optional supporting text, a status
 * message with icon, and a character counter, while the line metrics become single-line, minimum
 * and maximum line limits.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.styles.TextColorToken
import com.netflix.hawkins.consumer.tokens.styles.TypographyToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolveTextStyle
import com.netflix.hawkins.consumer.tokens.theme.textStyle
import com.netflix.hawkins.core.field.BaseInputField
import unnamed.StringTableAdapterB

/**
 * Line limits come from metrics. Fixed(lines) uses the same number for min and max, and is
 * single-line only when that number is 1. Range takes minLines, and a null maxLines becomes
 * Int.MAX_VALUE, so Range with minLines 3 and no maxLines grows without limit and is never
 * single-line. The same source is passed to the base field and read here for focus and colors, so
 * a caller-supplied source observes the field's interactions.
 */
@Composable
fun HawkinsInputTextArea(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    metrics: TextAreaLines = TextAreaLines.Fixed(),
    supportingText: String? = null,
    helper: InputStatus = InputStatus.Default(""),
    transformation: VisualTransformation = VisualTransformation.None,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxLength: Int? = null,
) {
    // error state, taken from the current status
    val isError = helper == InputStatus.Error(StringTableAdapterB.`__ۊ۟ۑ۷ۢۘ`(8920))

    // This token set is read for the label, icon, message and counter colors, and is also passed
    // as the field's colors, so all parts follow one palette for the current status.
    val tokens = inputColors(theme, helper)

    // character counter text, null when there is nothing to show
    val length = characterCount(value, maxLength)

    // These dimensions are shared with the base field, and their spacing and icon paddings are
    // reused in the supporting row below.
    val dimensions = InputDimensions.InputTextArea

    // label
    val isFocused by source.collectIsFocusedAsState()

    // The target is 1 whenever the field is focused or holds non-blank text, so leaving a filled
    // field keeps the label floating. The animated value is used as the lerp fraction between the
    // two label styles rather than as an opacity.
    val labelAnimatedAlpha by animateFloatAsState(
        targetValue = if (isFocused || value.isNotBlank()) 1f else 0f,
        label = ""
    )

    // input start
    BaseInputField(
        value = value,
        onValueChange = { newValue ->
            onValueChange(newValue)
        },
        variant = InputVariant.TextArea,
        dimensions = dimensions,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle(TypographyToken.Body),
        label = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = tokens.textColor(enabled, isError, source).value,
                style = lerp(
                    resolveTextStyle(TypographyToken.LabelResting),
                    resolveTextStyle(TypographyToken.LabelFloating),
                    labelAnimatedAlpha
                )
            )
        },
        // icon shown only while the input is disabled
        trailingIcon = if (!enabled) {
            {
                // This icon is built only when enabled is false; an enabled field passes null for
                // the trailing slot, so no icon is drawn.
                Box {
                    // The icon is decorative with no content description, and it is tinted with
                    // the status color for the current state.
                    Icon(
                        painter = painterResource(
                            HawkinsIcon.Disabled.resId
                        ),
                        contentDescription = null,
                        tint = tokens.statusColor(enabled, isError, source).value
                    )
                }
            }
        } else null,
        prefix = null,
        suffix = null,
        // supportingText and maxCharacters
        supportingText = if (supportingText != null || (enabled && (helper.message.isNotBlank() || maxLength != null))) {
            {
                // The lambda exists only when there is supporting text, or when the field is
                // enabled and has a non-blank helper message or a maxLength; otherwise the slot is
                // null. Space-between keeps the text column on the left and the counter on the
                // right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Left side supporting text
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(dimensions.supportingSpacing)
                    ) {
                        // Supporting text is shown even while disabled, unlike the helper message
                        // and the counter.
                        if (supportingText != null) {
                            // Supporting text always uses the fixed supporting color, independent
                            // of status or focus.
                            HawkinsText(
                                message = supportingText,
                                color = TextColorToken.Supporting,
                                typography = TypographyToken.Caption
                            )
                        }

                        // The helper message is hidden while disabled, so a disabled field shows
                        // at most its supporting text.
                        if (helper.message.isNotBlank() && enabled) {
                            // Top alignment keeps the icon on the first line when the message
                            // wraps.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // A Default status shows its message without an icon; any other
                                // status draws its own icon, fixed at 16dp and padded from the
                                // shared dimensions.
                                if (helper !is InputStatus.Default) {
                                    helper.StatusIcon(
                                        enabled,
                                        isError,
                                        source,
                                        tokens,
                                        Modifier
                                            .padding(vertical = dimensions.iconVerticalPadding)
                                            .padding(end = dimensions.iconEndPadding)
                                            .size(16.dp)
                                    )
                                }

                                // The message uses the same status color as the icon tint, so icon
                                // and text change color together with the enabled, error and
                                // interaction state.
                                HawkinsText(
                                    message = helper.message,
                                    color = tokens.statusColor(
                                        enabled,
                                        isError,
                                        source
                                    ).value,
                                    typography = TypographyToken.Caption
                                )
                            }
                        }
                    }

                    /** Character Limit **/
                    if (length != null && enabled) {
                        // The counter appears only when count text exists and the field is
                        // enabled. Top alignment and intrinsic width keep it on one line, while
                        // the weighted column on the left takes the remaining space.
                        HawkinsText(
                            message = length,
                            color = tokens.textColor(
                                enabled,
                                isError,
                                source
                            ).value,
                            modifier = Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max),
                            typography = TypographyToken.Caption
                        )
                    }
                }
            }
        } else null,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = when (metrics) {
            is TextAreaLines.Fixed -> metrics.lines == 1
            is TextAreaLines.Range -> metrics.maxLines == 1
        },
        minLines = when (metrics) {
            is TextAreaLines.Fixed -> metrics.lines
            is TextAreaLines.Range -> metrics.minLines
        },
        maxLines = when (metrics) {
            is TextAreaLines.Fixed -> metrics.lines
            is TextAreaLines.Range -> metrics.maxLines ?: Int.MAX_VALUE
        },
        interactionSource = source,
        colors = tokens,
    )
    // input end
}
