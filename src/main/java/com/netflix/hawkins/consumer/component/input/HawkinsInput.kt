/*
 * Builds a themed, single-line text input from a label, the current value and an input state. The
 * state drives the indicator, supporting-text colors and an optional status icon through the
 * colors produced by hawkinsTextInputColors. The supporting slot below the field holds the
 * description, the state message and an optional character counter from buildCharacterCount. A
 * focus-driven animation moves the label between a large and a small style, and HawkinsTextField
 * receives everything to draw the field.
 */
package com.netflix.hawkins.consumer.component.input

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.compose.themedTextStyle
import com.netflix.hawkins.consumer.tokens.definitions.ColorSet
import com.netflix.hawkins.consumer.tokens.definitions.TypographySet
import com.netflix.hawkins.textfield.colors.HawkinsTextFieldDefaults
import com.netflix.hawkins.textfield.colors.HawkinsTextInputColors
import com.netflix.hawkins.textfield.core.HawkinsTextField
import com.netflix.nfgsdk.R
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

/**
 * Builds the text field colors for the given [state]; the indicator and supporting text
 * colors follow the state, everything else comes from fixed tokens.
 */
@Composable
fun hawkinsTextInputColors(
    theme: Theme,
    state: InputState,
): HawkinsTextInputColors {
    // Only used for the focused indicator, so Info, Error, Success and Warning keep their state
    // border even while focused.
    val isDefault = state is InputState.Default
    // Info shares BorderDefault with Default, so an Info input looks like a default one until
    // focused. It then stays on BorderDefault, while a Default input switches to BorderFocused.
    val indicatorColor = ColorResolver.resolve(
        when (state) {
            is InputState.Default -> ColorSet.BorderDefault
            is InputState.Info -> ColorSet.BorderDefault
            is InputState.Error -> ColorSet.BorderError
            is InputState.Success -> ColorSet.BorderSuccess
            is InputState.Warning -> ColorSet.BorderWarning
        },
        theme,
    )
    // Each state picks its own supporting text color, including Info, so an Info message is told
    // apart from a Default one by text color alone.
    val supportingColor = ColorResolver.resolve(
        when (state) {
            is InputState.Default -> ColorSet.TextSecondary
            is InputState.Info -> ColorSet.TextInfo
            is InputState.Error -> ColorSet.TextError
            is InputState.Success -> ColorSet.TextSuccess
            is InputState.Warning -> ColorSet.TextWarning
        },
        theme,
    )
    // The same supportingColor and indicatorColor fill the focused, unfocused and error slots. The
    // field shows the state color whether or not it reports an error, and only the disabled slots
    // fall back to fixed muted or disabled tokens.
    return HawkinsTextFieldDefaults.colors(
        focusedSupportingTextColor = supportingColor,
        unfocusedSupportingTextColor = supportingColor,
        disabledSupportingTextColor = ColorResolver.resolve(ColorSet.TextMuted, theme),
        errorSupportingTextColor = supportingColor,
        // Only the default state gets a distinct focused indicator.
        focusedIndicatorColor = if (isDefault) ColorResolver.resolve(ColorSet.BorderFocused, theme) else indicatorColor,
        unfocusedIndicatorColor = indicatorColor,
        disabledIndicatorColor = ColorResolver.resolve(ColorSet.BorderDisabled, theme),
        errorIndicatorColor = indicatorColor,
        focusedLabelColor = ColorResolver.resolve(ColorSet.TextSecondary, theme),
        disabledLabelColor = ColorResolver.resolve(ColorSet.TextMuted, theme),
        errorLabelColor = ColorResolver.resolve(ColorSet.TextSecondary, theme),
        unfocusedLabelColor = ColorResolver.resolve(ColorSet.TextSecondary, theme),
        errorPrefixColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        disabledPrefixColor = ColorResolver.resolve(ColorSet.TextDisabled, theme),
        focusedPrefixColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        unfocusedPrefixColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        cursorColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        errorCursorColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        errorTextColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        disabledTextColor = ColorResolver.resolve(ColorSet.TextDisabled, theme),
        focusedTextColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        unfocusedTextColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        errorSuffixColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        disabledSuffixColor = ColorResolver.resolve(ColorSet.TextDisabled, theme),
        focusedSuffixColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        unfocusedSuffixColor = ColorResolver.resolve(ColorSet.TextPrimary, theme),
        focusedContainerColor = ColorResolver.resolve(ColorSet.Container, theme),
        disabledContainerColor = ColorResolver.resolve(ColorSet.Container, theme),
        unfocusedContainerColor = ColorResolver.resolve(ColorSet.Container, theme),
        errorContainerColor = ColorResolver.resolve(ColorSet.Container, theme),
    )
}

/**
 * Formats the character count string using ICU [MessageFormat].
 * Returns null when [maxLength] is not set or <= 0.
 */
@Composable
fun buildCharacterCount(value: String, maxLength: Int?): String? =
    if (maxLength != null && maxLength > 0) {
        // Fills the counter pattern from string resources with named arguments: one carries the
        // current length of value and "max" carries maxLength. For example, "abc" with maxLength
        // 10 supplies 3 and 10.
        MessageFormat.format(
            stringResource(R.string.input_character_counter_with_max),
            mapOf(
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(9002) to value.length,
                "max" to maxLength,
            ),
        )
    } else {
        // A null counter lets HawkinsInput skip drawing the counter text.
        null
    }

/**
 * Renders the labelled input. The value is fully controlled by the caller: the field shows value
 * and hands every edit to onValueChange, with no local copy.
 */
@Composable
fun HawkinsInput(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: HawkinsIcon? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    state: InputState = InputState.Default(""),
    description: String? = null,
    style: InputStyle = InputStyle.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxLength: Int? = null,
) {
    // Only the Error state sets the field's error flag, and the same flag is passed to every color
    // lookup below.
    val isError = state is InputState.Error
    val colors = hawkinsTextInputColors(theme, state)
    // Null when maxLength is null or not positive, so a maxLength of 0 builds no counter.
    val characterCountText = buildCharacterCount(value, maxLength)
    val dimensions = InputDimensions.Default

    // Focus is read from interactionSource, so a caller passing its own source shares this focus
    // state with other observers.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // 0 while the label sits inside the empty, unfocused field; 1 once it floats.
    val labelProgress = animateFloatAsState(
        targetValue = if (isFocused || value.isNotBlank()) 1f else 0f,
        label = "",
    )

    // Description, state message with its icon, and the character counter below the field.
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (state.message.isNotBlank() || maxLength != null) || description != null) {
            {
                // The operator precedence means a non-null description shows this row even when
                // disabled, while the message and counter parts need enabled. With maxLength set
                // but not positive, the row is still built but has no counter.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted column takes the width left after the counter, so long messages
                    // wrap instead of pushing the counter off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(dimensions.spacing()),
                    ) {
                        // The description is drawn in any state, before the state message.
                        if (description != null) {
                            HawkinsText(
                                text = description,
                                color = ColorSet.TextDescription,
                                style = TypographySet.Caption,
                            )
                        }
                        // The state message is hidden while disabled, matching the condition that
                        // builds this slot.
                        if (state.message.isNotBlank() && enabled) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Default has no status icon. Every other state draws its own icon
                                // through render, inside a 16 dp box padded from the text.
                                if (state !is InputState.Default) {
                                    state.render(
                                        enabled,
                                        isError,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = dimensions.iconVerticalPadding())
                                            .padding(end = dimensions.iconEndPadding())
                                            .size(16.dp),
                                    )
                                }
                                // The message uses the supporting color from
                                // hawkinsTextInputColors, so it follows the state color set above.
                                HawkinsText(
                                    text = state.message,
                                    color = colors.supportingTextColor(enabled, isError, interactionSource).value,
                                    style = TypographySet.Caption,
                                )
                            }
                        }
                    }
                    // The counter is only drawn for an enabled input with a positive maxLength.
                    if (characterCountText != null && enabled) {
                        // IntrinsicSize.Max keeps the counter at its natural width, and Top
                        // alignment pins it to the first line of a wrapped message.
                        HawkinsText(
                            text = characterCountText,
                            color = colors.labelColor(enabled, isError, interactionSource).value,
                            modifier = Modifier.align(Alignment.Top).width(IntrinsicSize.Max),
                            style = TypographySet.Caption,
                        )
                    }
                }
            }
        } else {
            null
        }

    // The typed text uses the Body style, separate from the animated label style.
    val inputTextStyle = textStyle(TypographySet.Body)

    val leadingContent: (@Composable () -> Unit)? = if (leadingIcon == null) {
        // Without a leading icon the field gets no leading slot.
        null
    } else {
        {
            // The icon is decorative, with no content description.
            Icon(
                painter = painterResource(leadingIcon.icon()),
                contentDescription = null,
                tint = if (isFocused || value.isNotBlank()) {
                    // Uses the same condition as labelProgress, so the icon switches from the
                    // label color to the leading icon color when the label floats.
                    colors.leadingIconColor(enabled, isError, interactionSource).value
                } else {
                    colors.labelColor(enabled, isError, interactionSource).value
                },
            )
        }
    }

    // A disabled input always shows the disabled icon instead of the caller's trailing content.
    val trailingContent: (@Composable () -> Unit)? = if (!enabled) {
        {
            // The disabled icon replaces any caller trailingIcon. Its tint is the supporting text
            // color for the disabled case, which maps to TextMuted.
            Icon(
                painter = painterResource(HawkinsIcon.Disabled.drawableRes()),
                contentDescription = null,
                tint = colors.supportingTextColor(enabled, isError, interactionSource).value,
            )
        }
    } else if (trailingIcon != null) {
        {
            // The caller's trailing content gets the label color through LocalContentColor. That
            // color is looked up with isError set to false, so it does not take the error branch.
            CompositionLocalProvider(
                LocalContentColor provides colors.labelColor(enabled, false, interactionSource).value,
            ) {
                trailingIcon()
            }
        }
    } else {
        // An enabled input with no trailingIcon has no trailing slot.
        null
    }

    // The field is fixed to a single line, with no prefix or suffix. It reuses interactionSource
    // so focus tracked above matches the field, and gets isError and colors so it can choose the
    // error slots.
    HawkinsTextField(
        value = value,
        onValueChange = { newValue -> onValueChange(newValue) },
        style = style,
        dimensions = dimensions,
        modifier = modifier,
        enabled = enabled,
        textStyle = inputTextStyle,
        label = {
            val labelStyle = lerp(
                themedTextStyle(TypographySet.LabelLarge),
                themedTextStyle(TypographySet.LabelSmall),
                labelProgress.value,
            )
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError, interactionSource).value,
                style = labelStyle,
            )
        },
        leadingIcon = leadingContent,
        trailingIcon = trailingContent,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors,
    )
}
