/*
 * Gives screens role names for design tokens, grouped by the naming each screen uses. Color,
 * ColorToken, Colors and TextColor hold colour tokens, and Typography, TypeToken and TextStyle
 * hold typography tokens. Each entry is a fixed alias of one TokenSet token, and many names share
 * a token. Changing one entry therefore changes only the screens that use that name, not the names
 * that share its token. Resolving a colour against a Theme is left to the component that draws it.
 */
package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken as C
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken as T

/**
 * The semantic names that the screens give the design tokens, each one token of [TokenSet].
 * Screens also import this object as `Token`, `Tokens` or `HawkinsToken`.
 */
object HawkinsTokens {
    /** Colours by role on the SDK's screens. */
    object Color {
        /**
         * Surface and Background are the same token, while BackgroundSurface moves up to
         * SurfaceMid.
         */
        val Surface: C = C.Surface
        val Background: C = C.Surface
        val BackgroundSurface: C = C.SurfaceMid
        val DialogBackground: C = C.ModalSurface
        val Border: C = C.BorderSubtle
        val Primary: C = C.Foreground
        val Secondary: C = C.ForegroundSubtle
        val Text: C = C.Foreground
        val TextTitle: C = C.Foreground
        val TitleText: C = C.Foreground
        val MessageText: C = C.ForegroundSubtle
        val HeaderText: C = C.Foreground
        val TextBody: C = C.ForegroundSubtle
        val BodyText: C = C.ForegroundSubtle
        val TextSecondary: C = C.ForegroundSubtle
        val SecondaryText: C = C.ForegroundSubtle
        val Subtitle: C = C.ForegroundSubtle
        val SupportingText: C = C.ForegroundDim
        val EmptyMessage: C = C.ForegroundDim
        val ButtonContent: C = C.ButtonForegroundPrimary
        val ButtonBackground: C = C.ButtonSurfacePrimary

        // Pin code entry: the message, the cells' border and focused border per validation
        // state, and the digits.
        val DefaultMessage: C = C.InputForegroundDescription
        val DefaultBorder: C = C.InputPinCodeBorder
        val DefaultFocusedBorder: C = C.InputPinCodeBorderFocused
        /**
         * In the error, success and warning states, the message uses its border's token, so the
         * message and the cell outline always share a colour.
         */
        val ErrorMessage: C = C.InputPinCodeBorderError
        val ErrorBorder: C = C.InputPinCodeBorderError
        val SuccessMessage: C = C.InputPinCodeBorderSuccess
        val SuccessBorder: C = C.InputPinCodeBorderSuccess
        val WarningMessage: C = C.InputPinCodeBorderWarning
        val WarningBorder: C = C.InputPinCodeBorderWarning
        val DigitNormal: C = C.InputPinCodeForeground
        /**
         * A highlighted digit takes the error border colour rather than a foreground token.
         */
        val DigitHighlighted: C = C.InputPinCodeBorderError
    }

    /** The same roles under the names other screens use. */
    object ColorToken {
        val Background: C = C.Surface
        val PageBackground: C = C.Surface
        val OnBackground: C = C.Foreground
        val Foreground: C = C.Foreground
        // Text on a highlight (white) surface, such as the discovery profile gate's confirm card.
        val Primary: C = C.ForegroundHighlight
        /**
         * Secondary here is the fixed Gray600, whereas Secondary in Color, Colors and TextColor is
         * ForegroundSubtle. Likewise, Primary above is ForegroundHighlight while Color.Primary is
         * Foreground, so the same name can mean different colours in different groups.
         */
        val Secondary: C = C.Gray600
        val TextPrimary: C = C.Foreground
        val TextSecondary: C = C.ForegroundSubtle
        val Border: C = C.BorderSubtle
        val Success: C = C.InputBorderSuccess
        val Shimmer: C = C.SurfaceHighlightDim
        val Accent: C = C.SurfaceProductBrand
        val OnAccent: C = C.Foreground
        val Ripple: C = C.ButtonSurfaceTertiaryRipple
        val Toolbar: C = C.Surface
        val ToolbarBackground: C = C.Surface
    }

    /**
     * Holds colours for cards and a player's presence. The playing text and dot share the success
     * input border token, and the offline text and ring share the dim foreground.
     */
    object Colors {
        val Background: C = C.Surface
        val CardBackground: C = C.SurfaceMid
        val Accent: C = C.SurfaceProductBrand
        val Secondary: C = C.ForegroundSubtle
        val TextPrimary: C = C.Foreground
        val TextSecondary: C = C.ForegroundSubtle
        val ProfileNameText: C = C.Foreground
        val IconTint: C = C.Foreground
        val PlayingText: C = C.InputBorderSuccess
        val PlayingDot: C = C.InputBorderSuccess
        val OfflineText: C = C.ForegroundDim
        val OfflineDotRing: C = C.ForegroundDim
        /**
         * This is Transparent, so an offline dot filled with this token shows only its ring.
         */
        val OfflineDotFill: C = C.Transparent
    }

    object TextColor {
        val Primary: C = C.Foreground
        val Secondary: C = C.ForegroundSubtle
    }

    /** Text styles by role. */
    object Typography {
        /**
         * Title and TitleSmall are the same token, and TitleLarge, Headline, Heading and Header
         * all map to HeaderStandard.
         */
        val Title: T = T.Title
        val TitleSmall: T = T.Title
        val TitleLarge: T = T.HeaderStandard
        val Headline: T = T.HeaderStandard
        val Heading: T = T.HeaderStandard
        val Header: T = T.HeaderStandard
        val Subtitle: T = T.SubtitleHeavy
        val Body: T = T.BodyStandard
        val BodySmall: T = T.BodySmall
        val Message: T = T.BodyStandard
        val Description: T = T.BodySmall
        val PortraitDescription: T = T.BodySmall
        /**
         * Descriptions use BodySmall in portrait and BodyStandard in landscape.
         */
        val LandscapeDescription: T = T.BodyStandard
        val Caption: T = T.Caption
        val Label: T = T.BodySmallHeavy
        val Action: T = T.ButtonText
        val ButtonLabel: T = T.ButtonText
    }

    /** The text styles a Material typography takes, from display down to label. */
    object TypeToken {
        val DisplayLarge: T = T.DisplayLarge
        val Display: T = T.DisplayStandard
        val HeadlineLarge: T = T.HeaderLarge
        val Headline: T = T.HeaderStandard
        val TitleLarge: T = T.SubheaderStandard
        val Title: T = T.Title
        /**
         * BodyLarge maps to SubtitleHeavy and Label maps to Caption, so a Material slot's name
         * need not match its token's name.
         */
        val BodyLarge: T = T.SubtitleHeavy
        val BodyMedium: T = T.BodyStandard
        val BodySmall: T = T.BodySmall
        val LabelLarge: T = T.ButtonText
        val Label: T = T.Caption
    }

    /**
     * Repeats Typography.Title and Typography.Body for screens that need only these two styles.
     */
    object TextStyle {
        val Title: T = T.Title
        val Body: T = T.BodyStandard
    }
}
