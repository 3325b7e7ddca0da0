/*
 * Draws the design system's button on top of Material 3's Button. The size picks the vertical
 * padding and the label's typography, the type supplies every colour token, and the theme resolves
 * those tokens to colours. All spacing comes from buttonDimensions, which is built once from the
 * button space tokens. The ripple colour goes in through LocalRippleConfiguration, and the label
 * and icon are given their colour explicitly.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.ripple.ResolvedColor
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.SpaceToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve

/** The button's spaces, from the button space tokens. */
internal val buttonDimensions = HawkinsButtonDimensions(
    spaceHorizontal = SpaceToken.ButtonSpaceHorizontal.value.dp,
    spaceTopSmall = SpaceToken.ButtonSpaceTopSmall.value.dp,
    spaceBottomSmall = SpaceToken.ButtonSpaceBottomSmall.value.dp,
    spaceTop = SpaceToken.ButtonSpaceTop.value.dp,
    spaceBottom = SpaceToken.ButtonSpaceBottom.value.dp,
    spaceTopLarge = SpaceToken.ButtonSpaceTopLarge.value.dp,
    spaceBottomLarge = SpaceToken.ButtonSpaceBottomLarge.value.dp,
    spaceBetweenIconText = SpaceToken.ButtonSpaceBetweenIconText.value.dp,
    borderRadius = SpaceToken.ButtonBorderRadius.value.dp,
)

/**
 * A button with a text label and an optional leading icon, coloured by its [type] and state.
 *
 * @param enabled a disabled button takes its type's disabled colours and ignores clicks
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Medium,
    enabled: Boolean = true,
    icon: HawkinsIcon? = null,
    theme: Theme = LocalTheme.current,
) {
    val d = buttonDimensions
    // For example, Large yields spaceTopLarge, spaceBottomLarge and ButtonTextLarge. The
    // horizontal padding is the same for every size.
    val (top, bottom, typography) = when (size) {
        HawkinsButtonSize.Small -> Triple(d.spaceTopSmall, d.spaceBottomSmall, TypographyToken.ButtonTextSmall)
        HawkinsButtonSize.Medium -> Triple(d.spaceTop, d.spaceBottom, TypographyToken.ButtonText)
        HawkinsButtonSize.Large -> Triple(d.spaceTopLarge, d.spaceBottomLarge, TypographyToken.ButtonTextLarge)
    }
    // Only Outlined and OutlinedSecondary carry border tokens, so for the other types borderFor
    // returns null and no stroke is drawn. The stroke width comes from ButtonBorderWidth in both
    // the enabled and disabled states.
    val border = type.borderFor(enabled)?.let {
        BorderStroke(SpaceToken.ButtonBorderWidth.value.dp, it.resolve(theme))
    }
    // Material 3's Button takes no ripple colour parameter, so the ripple is set through this
    // composition local, and it applies only to the Button inside this block.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration(ResolvedColor(theme, type.ripple))
    ) {
        // Setting elevation to null draws no shadow. The disabled colours passed to ButtonDefaults
        // let the surface switch colours with enabled.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(d.borderRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = type.container.resolve(theme),
                contentColor = type.content.resolve(theme),
                disabledContainerColor = type.containerDisabled.resolve(theme),
                disabledContentColor = type.contentDisabled.resolve(theme),
            ),
            elevation = null,
            border = border,
            contentPadding = PaddingValues(d.spaceHorizontal, top, d.spaceHorizontal, bottom),
        ) {
            // This colour is passed explicitly to the icon and the text, so they follow the
            // enabled state through contentFor, which picks the same tokens as the content colours
            // given to the button above.
            val content = type.contentFor(enabled).resolve(theme)
            // The icon and its spacer appear only when an icon is given. A Small button takes a 16
            // dp icon, and every other size takes a 24 dp one.
            if (icon != null) {
                HawkinsIconImage(
                    icon = icon,
                    contentDescription = null,
                    size = if (size == HawkinsButtonSize.Small) HawkinsIconSize.Small else HawkinsIconSize.Medium,
                    color = content,
                )
                Spacer(Modifier.width(d.spaceBetweenIconText))
            }
            // The label is held to one line, so a long label is clipped rather than wrapping;
            // passing a resolved Color selects the overload that takes one.
            HawkinsText(text = label, color = content, style = typography, maxLines = 1)
        }
    }
}
