/*
 * Draws a themed checkbox row: a 44 dp box followed, when content is supplied, by a column with a
 * label, an optional text or bullet description and an optional error line. Toggling is wired
 * through toggleable modifiers on the row, the box and the label, and all three report to the one
 * shared interaction source. The box's colours switch to error tokens whenever the content carries
 * an error message. A ripple configuration built from the theme is provided to every composable
 * inside the row.
 */
package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.bullet.HawkinsBullet
import com.netflix.hawkins.consumer.component.ripple.RippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken
import com.netflix.hawkins.consumer.tokens.definitions.SpaceToken
import com.netflix.hawkins.consumer.tokens.definitions.TypographyToken

/**
 * Used as the size of the box itself, so each box occupies a 44 by 44 dp square.
 */
val TouchTargetSize = 44.dp
/**
 * Each spacing token's raw value is read as a count of dp, so a value of 8 becomes 8 dp.
 */
val LabelTopPadding = Dp(SpaceToken.CheckboxLabelTop.value)
val ContentSpacing = Dp(SpaceToken.CheckboxContentGap.value)
val ErrorIconSpacing = Dp(SpaceToken.CheckboxIconGap.value)

/**
 * Renders one checkbox from state held by the caller: the box never flips on its own and only
 * reports the requested value through onCheckedChange. A null onCheckedChange leaves the toggles
 * in place, but a tap then changes nothing. A null metrics draws the box alone, with no label,
 * description or error. The default interaction source is remembered, so it survives
 * recomposition.
 */
@Composable
fun HawkinsCheckbox(
    checked: Boolean,
    metrics: CheckboxContent?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // True only when content exists and it carries an error message; a null metrics counts as no
    // error.
    val isError = metrics?.errorMessage != null
    
    // Ripple colours follow the theme
    val themedRipple = rippleConfiguration(
        RippleStyle(theme, ColorToken.Ripple)
    )

    // ripple() inside this block reads this local, so the box's ripple takes the theme's ripple
    // colour.
    CompositionLocalProvider(LocalRippleConfiguration provides themedRipple) {
        // The row, the box and the label each get a toggleable with the same value and callback,
        // so tapping any of them requests !checked. Only the box's toggleable draws an indication.
        // Because the interaction source is shared, presses on the row or label are emitted into
        // it too, and the box's ripple can react to them.
        Row(
            modifier = modifier
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Checkbox,
                    onValueChange = { onCheckedChange?.invoke(it) }
                )
                .semantics { selected = checked },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // 1. CHECKBOX BOX
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                enabled = enabled,
                interactionSource = interactionSource,
                modifier = Modifier
                    .size(TouchTargetSize)
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Checkbox,
                        onValueChange = { onCheckedChange?.invoke(it) }
                    ),
                colors = CheckboxDefaults.colors(
                    checkedColor = ColorResolver.resolve(
                        if (isError) ColorToken.CheckboxError else ColorToken.CheckboxChecked,
                        theme
                    ),
                    uncheckedColor = ColorResolver.resolve(
                        if (isError) ColorToken.CheckboxUncheckedError else ColorToken.CheckboxUnchecked,
                        theme
                    ),
                    checkmarkColor = ColorResolver.resolve(
                        ColorToken.CheckboxCheckmark,
                        theme
                    ),
                    disabledCheckedColor = ColorResolver.resolve(
                        ColorToken.CheckboxDisabledChecked,
                        theme
                    ),
                    disabledUncheckedColor = ColorResolver.resolve(
                        ColorToken.CheckboxDisabledUnchecked,
                        theme
                    ),
                )
            )

            // Without content the row ends after the box.
            if (metrics != null) {
                // Items in the column are separated by the content-gap token; the label's own top
                // padding offsets it to line up with the box.
                Column(
                    verticalArrangement = Arrangement.spacedBy(ContentSpacing),
                    horizontalAlignment = Alignment.Start
                ) {
                    // 2. SUMMARY ONLY
                    HawkinsText(
                        text = metrics.label,
                        modifier = Modifier
                            .padding(top = LabelTopPadding)
                            .toggleable(
                                value = checked,
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = enabled,
                                role = Role.Checkbox,
                                onValueChange = { onCheckedChange?.invoke(it) }
                            ),
                        color = if (enabled) ColorToken.CheckboxLabel else ColorToken.CheckboxLabelDisabled,
                        theme = theme,
                        style = TypographyToken.Label
                    )

                    // 3. BULLET SECTION (Labels & Value Descriptions)
                    metrics.description?.let { bulletSection ->
                        when (bulletSection) {
                            is CheckboxDescription.Text -> {
                                // Plain-text descriptions use the caption style and switch to the
                                // disabled colour token when the checkbox is disabled.
                                HawkinsText(
                                    text = bulletSection.text,
                                    modifier = Modifier.touchTargetModifier(),
                                    color = if (enabled) ColorToken.CheckboxDescription else ColorToken.CheckboxDescriptionDisabled,
                                    theme = theme,
                                    style = TypographyToken.Caption
                                )
                            }
                            is CheckboxDescription.Bullets -> {
                                // Each bullet is drawn in list order with the section's shared
                                // style; an empty list draws nothing.
                                bulletSection.items.forEach { bullet ->
                                    HawkinsBullet(
                                        text = bullet.text,
                                        detail = bullet.detail,
                                        modifier = Modifier.touchTargetModifier(),
                                        theme = theme,
                                        style = bulletSection.style,
                                        enabled = enabled
                                    )
                                }
                            }
                        }
                    }

                    // 4. ERROR MESSAGE (Independent of summary/bullets)
                    if (metrics.errorMessage != null && enabled) {
                        // The message row appears only while the checkbox is enabled. When it is
                        // disabled, the box uses the disabled colours, which do not depend on
                        // isError, so an error then has no visible effect.
                        Row(
                            modifier = Modifier.touchTargetModifier(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            if (isError) {
                                // The icon carries no content description, so accessibility
                                // services get the error only from the text beside it. It is
                                // tinted with the same error token as the text.
                                Icon(
                                    painter = painterResource(HawkinsIcon.Error.drawableRes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = ErrorIconSpacing)
                                        .size(16.dp),
                                    tint = ColorResolver.resolve(ColorToken.CheckboxError, theme),
                                )
                            }
                            // The colour is not switched for the disabled state because this row
                            // is only drawn while the checkbox is enabled.
                            HawkinsText(
                                text = metrics.errorMessage,
                                color = ColorToken.CheckboxError,
                                theme = theme,
                                style = TypographyToken.Caption
                            )
                        }
                    }
                }
            }
        }
    }
}

// Marks the element as an unchecked, disabled toggleable that ignores value changes
fun Modifier.touchTargetModifier(): Modifier {
    // The value is fixed at false whatever the checkbox's state. No interaction source or
    // indication is passed, so this modifier shares no interactions with the checkbox.
    return this.toggleable(value = false, enabled = false, onValueChange = {})
}
