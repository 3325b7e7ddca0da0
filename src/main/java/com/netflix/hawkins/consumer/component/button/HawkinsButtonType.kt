package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken

/**
 * The kinds of button, each with its colour tokens: the surface and the text/icon colour, each
 * enabled and disabled, the ripple and, for the outlined kinds, the border.
 */
enum class HawkinsButtonType(
    val container: ColorToken,
    val content: ColorToken,
    val containerDisabled: ColorToken,
    val contentDisabled: ColorToken,
    val ripple: ColorToken,
    val border: ColorToken? = null,
    val borderDisabled: ColorToken? = null,
) {
    Primary(
        ColorToken.ButtonSurfacePrimary, ColorToken.ButtonForegroundPrimary,
        ColorToken.ButtonSurfacePrimaryDisabled, ColorToken.ButtonForegroundPrimaryDisabled,
        ColorToken.ButtonSurfacePrimaryRipple,
    ),
    Secondary(
        ColorToken.ButtonSurfaceSecondary, ColorToken.ButtonForegroundSecondary,
        ColorToken.ButtonSurfaceSecondaryDisabled, ColorToken.ButtonForegroundSecondaryDisabled,
        ColorToken.ButtonSurfaceSecondaryRipple,
    ),
    Tertiary(
        ColorToken.ButtonSurfaceTertiary, ColorToken.ButtonForegroundTertiary,
        ColorToken.ButtonSurfaceTertiary, ColorToken.ButtonForegroundTertiaryDisabled,
        ColorToken.ButtonSurfaceTertiaryRipple,
    ),
    Outlined(
        ColorToken.ButtonSurfaceSupplemental, ColorToken.ButtonForegroundSupplemental,
        ColorToken.ButtonSurfaceSupplementalDisabled, ColorToken.ButtonForegroundSupplementalDisabled,
        ColorToken.ButtonSurfaceSupplementalRipple,
        ColorToken.ButtonBorderSupplemental, ColorToken.ButtonBorderSupplementalDisabled,
    ),
    OutlinedSecondary(
        ColorToken.ButtonSurfaceSupplemental, ColorToken.ButtonForegroundSecondary,
        ColorToken.ButtonSurfaceSupplementalDisabled, ColorToken.ButtonForegroundSecondaryDisabled,
        ColorToken.ButtonSurfaceSupplementalRipple,
        ColorToken.ButtonBorderSupplemental, ColorToken.ButtonBorderSupplementalDisabled,
    );

    /** The surface colour token for the button's state. */
    fun containerFor(enabled: Boolean): ColorToken = if (enabled) container else containerDisabled

    /** The text and icon colour token for the button's state. */
    fun contentFor(enabled: Boolean): ColorToken = if (enabled) content else contentDisabled

    /** The border colour token for the button's state; null for kinds without a border. */
    fun borderFor(enabled: Boolean): ColorToken? = if (enabled) border else borderDisabled
}
