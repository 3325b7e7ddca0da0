package com.netflix.hawkins.consumer.tokens.semantic

import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken

/** The semantic colour names the social screens use, over the design tokens (written from their callers). */
object HawkinsColor {
    val Primary: ColorToken = ColorToken.Foreground
    val OnPrimary: ColorToken = ColorToken.Black
    val Secondary: ColorToken = ColorToken.ForegroundDim
    val Surface: ColorToken = ColorToken.SurfaceMid
    val Accent: ColorToken = ColorToken.ButtonSurfaceBrand
}

/** The semantic type names the social screens use, over the design tokens. */
object HawkinsTypography {
    val TitleSmall: TypographyToken = TypographyToken.Title
    val BodyMedium: TypographyToken = TypographyToken.BodyStandard
    val BodySmall: TypographyToken = TypographyToken.BodySmall
}
