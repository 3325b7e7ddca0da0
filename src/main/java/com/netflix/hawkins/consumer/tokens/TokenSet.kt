package com.netflix.hawkins.consumer.tokens

import androidx.annotation.IntRange

/** List of all tokens */
public sealed class TokenSet(public val name: String) {
  public sealed class SpaceToken private constructor(
    name: String,
    public val category: SpaceCategory,
    public val value: Int,
  ) : TokenSet(name) {

    /**
     * An empty companion, so other files can declare extensions on SpaceToken.Companion and call
     * them as SpaceToken.someExtension(). Removing it breaks any such extension.
     */
    public companion object

    /**
     * used for categorizing space tokens
     */
    public enum class SpaceCategory {
      /**
       * A low-level foundational token. Do NOT use this directly. Should be used in a semantic token.
       */
      FOUNDATIONAL,

      /**
       * A high-level semantic component token. Read-to-use
       */
      COMPONENT,

      /**
       * Border Radius values should the type of SpaceToken
       */
      BORDERRADIUS
    }

    /**
     * Semantic token for button border radius
     */
    public object ButtonBorderRadius : SpaceToken("button--border-radius", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for border radius of large button
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonBorderRadius"), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonBorderRadiusLarge : SpaceToken("button--border-radius-large", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for border radius of small button
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonBorderRadius"), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonBorderRadiusSmall : SpaceToken("button--border-radius-small", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for button border width
     */
    public object ButtonBorderWidth : SpaceToken("button--border-width", SpaceCategory.COMPONENT, 1)

    /**
     * Semantic token for button icon border radius
     */
    public object ButtonIconBorderRadius : SpaceToken("button-icon--border-radius", SpaceCategory.COMPONENT, 9999)

    /**
     * Semantic token for border radius of large button icon
     */
    public object ButtonIconBorderRadiusLarge : SpaceToken("button-icon--border-radius-large", SpaceCategory.COMPONENT, 9999)

    /**
     * Semantic token for border radius of small button icon
     */
    public object ButtonIconBorderRadiusSmall : SpaceToken("button-icon--border-radius-small", SpaceCategory.COMPONENT, 9999)

    /**
     * Semantic token for button icon border width
     */
    public object ButtonIconBorderWidth : SpaceToken("button-icon--border-width", SpaceCategory.COMPONENT, 1)

    /**
     * Semantic token for icon button padding
     */
    public object ButtonIconSpace : SpaceToken("button-icon--space", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for large icon button padding
     */
    public object ButtonIconSpaceLarge : SpaceToken("button-icon--space-large", SpaceCategory.COMPONENT, 12)

    /**
     * Semantic token for small icon button padding
     */
    public object ButtonIconSpaceSmall : SpaceToken("button-icon--space-small", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for button space between icon and text
     */
    public object ButtonSpaceBetweenIconText : SpaceToken("button--space-between-icon-text", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for button padding bottom
     */
    public object ButtonSpaceBottom : SpaceToken("button--space-bottom", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for large button padding bottom
     */
    public object ButtonSpaceBottomLarge : SpaceToken("button--space-bottom-large", SpaceCategory.COMPONENT, 11)

    /**
     * Semantic token for small button padding bottom
     */
    public object ButtonSpaceBottomSmall : SpaceToken("button--space-bottom-small", SpaceCategory.COMPONENT, 6)

    /**
     * Semantic token for button horizontal padding
     */
    public object ButtonSpaceHorizontal : SpaceToken("button--space-horizontal", SpaceCategory.COMPONENT, 16)

    /**
     * Semantic token for large button horizontal padding
     */
    public object ButtonSpaceHorizontalLarge : SpaceToken("button--space-horizontal-large", SpaceCategory.COMPONENT, 20)

    /**
     * Semantic token for small button horizontal padding
     */
    public object ButtonSpaceHorizontalSmall : SpaceToken("button--space-horizontal-small", SpaceCategory.COMPONENT, 12)

    /**
     * Semantic token for button padding top
     */
    public object ButtonSpaceTop : SpaceToken("button--space-top", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for large button padding top
     */
    public object ButtonSpaceTopLarge : SpaceToken("button--space-top-large", SpaceCategory.COMPONENT, 10)

    /**
     * Semantic token for small button padding top
     */
    public object ButtonSpaceTopSmall : SpaceToken("button--space-top-small", SpaceCategory.COMPONENT, 5)

    /**
     * Semantic token for checkbox space between label and optional description
     */
    public object CheckboxSpaceBetweenText : SpaceToken("checkbox--space-between-text", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for checkbox space between validation icon and message
     */
    public object CheckboxSpaceBetweenValidationIconMessage :
        SpaceToken("checkbox--space-between-validation-icon-message", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for checkbox text top padding
     */
    public object CheckboxSpaceTextTop : SpaceToken("checkbox--space-text-top", SpaceCategory.COMPONENT, 10)

    /**
     * Semantic token for input border radius
     */
    public object InputBorderRadius : SpaceToken("input--border-radius", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for input border width
     */
    public object InputBorderWidth : SpaceToken("input--border-width", SpaceCategory.COMPONENT, 1)

    /**
     * Semantic token for phoneNumber input border radius
     */
    public object InputPhoneNumberBorderRadius : SpaceToken("input-phone-number--border-radius", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for phoneNumber input border width
     */
    public object InputPhoneNumberBorderWidth : SpaceToken("input-phone-number--border-width", SpaceCategory.COMPONENT, 1)

    /**
     * Semantic token for phoneNumber input space between label and accessory text
     */
    @Deprecated(replaceWith = ReplaceWith("InputPhoneNumberSpaceValidationTop"), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object InputPhoneNumberSpaceBetweenAccessoryText :
        SpaceToken("input-phone-number--space-between-accessory-text", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for phoneNumber input space between validation icon and message
     */
    public object InputPhoneNumberSpaceBetweenValidationIconMessage :
        SpaceToken("input-phone-number--space-between-validation-icon-message", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for phoneNumber input horizontal padding
     */
    public object InputPhoneNumberSpaceHorizontal : SpaceToken("input-phone-number--space-horizontal", SpaceCategory.COMPONENT, 20)

    /**
     * Semantic token for phoneNumber small input horizontal padding
     */
    public object InputPhoneNumberSpaceHorizontalSmall :
        SpaceToken("input-phone-number--space-horizontal-small", SpaceCategory.COMPONENT, 16)

    /**
     * Semantic token for phoneNumber input validation icon vertical padding
     */
    public object InputPhoneNumberSpaceValidationIconVertical :
        SpaceToken("input-phone-number--space-validation-icon-vertical", SpaceCategory.COMPONENT, 2)

    /**
     * Semantic token for phoneNumber input validation top padding
     */
    public object InputPhoneNumberSpaceValidationTop : SpaceToken("input-phone-number--space-validation-top", SpaceCategory.COMPONENT, 6)

    /**
     * Semantic token for phoneNumber input vertical padding
     */
    public object InputPhoneNumberSpaceVertical : SpaceToken("input-phone-number--space-vertical", SpaceCategory.COMPONENT, 16)

    /**
     * Semantic token for phoneNumber filled input vertical padding
     */
    public object InputPhoneNumberSpaceVerticalFilled :
        SpaceToken("input-phone-number--space-vertical-filled", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for phoneNumber small filled input vertical padding
     */
    public object InputPhoneNumberSpaceVerticalFilledSmall :
        SpaceToken("input-phone-number--space-vertical-filled-small", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for phoneNumber small input vertical padding
     */
    public object InputPhoneNumberSpaceVerticalSmall : SpaceToken("input-phone-number--space-vertical-small", SpaceCategory.COMPONENT, 12)

    /**
     * Semantic token for input space between icon and text
     */
    public object InputSpaceBetweenIconText : SpaceToken("input--space-between-icon-text", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for input space between validation icon and message
     */
    public object InputSpaceBetweenValidationIconMessage :
        SpaceToken("input--space-between-validation-icon-message", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for input horizontal padding
     */
    public object InputSpaceHorizontal : SpaceToken("input--space-horizontal", SpaceCategory.COMPONENT, 20)

    /**
     * Semantic token for small input horizontal padding
     */
    public object InputSpaceHorizontalSmall : SpaceToken("input--space-horizontal-small", SpaceCategory.COMPONENT, 16)

    /**
     * Semantic token for input validation icon vertical padding
     */
    public object InputSpaceValidationIconVertical : SpaceToken("input--space-validation-icon-vertical", SpaceCategory.COMPONENT, 2)

    /**
     * Semantic token for input validation top padding
     */
    public object InputSpaceValidationTop : SpaceToken("input--space-validation-top", SpaceCategory.COMPONENT, 6)

    /**
     * Semantic token for input vertical padding
     */
    public object InputSpaceVertical : SpaceToken("input--space-vertical", SpaceCategory.COMPONENT, 16)

    /**
     * Semantic token for filled input vertical padding
     */
    public object InputSpaceVerticalFilled : SpaceToken("input--space-vertical-filled", SpaceCategory.COMPONENT, 8)

    /**
     * Semantic token for small filled input vertical padding
     */
    public object InputSpaceVerticalFilledSmall : SpaceToken("input--space-vertical-filled-small", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for small input vertical padding
     */
    public object InputSpaceVerticalSmall : SpaceToken("input--space-vertical-small", SpaceCategory.COMPONENT, 12)

    /**
     * Semantic token for input border radius
     */
    public object InputTextAreaBorderRadius : SpaceToken("input-text-area--border-radius", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for input border width
     */
    public object InputTextAreaBorderWidth : SpaceToken("input-text-area--border-width", SpaceCategory.COMPONENT, 1)

    /**
     * Semantic token for input space between label and accessory text
     */
    @Deprecated(replaceWith = ReplaceWith("InputTextAreaSpaceValidationTop"), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object InputTextAreaSpaceBetweenAccessoryText :
        SpaceToken("input-text-area--space-between-accessory-text", SpaceCategory.COMPONENT, 12)

    /**
     * Semantic token for input space between validation icon and message
     */
    public object InputTextAreaSpaceBetweenValidationIconMessage :
        SpaceToken("input-text-area--space-between-validation-icon-message", SpaceCategory.COMPONENT, 4)

    /**
     * Semantic token for input horizontal padding
     */
    public object InputTextAreaSpaceHorizontal : SpaceToken("input-text-area--space-horizontal", SpaceCategory.COMPONENT, 20)

    /**
     * Semantic token for input validation icon vertical padding
     */
    public object InputTextAreaSpaceValidationIconVertical :
        SpaceToken("input-text-area--space-validation-icon-vertical", SpaceCategory.COMPONENT, 2)

    /**
     * Semantic token for input validation top padding
     */
    public object InputTextAreaSpaceValidationTop : SpaceToken("input-text-area--space-validation-top", SpaceCategory.COMPONENT, 6)

    /**
     * Semantic token for input vertical padding
     */
    public object InputTextAreaSpaceVertical : SpaceToken("input-text-area--space-vertical", SpaceCategory.COMPONENT, 16)

    /**
     * Semantic token for filled input vertical padding
     */
    public object InputTextAreaSpaceVerticalFilled : SpaceToken("input-text-area--space-vertical-filled", SpaceCategory.COMPONENT, 8)
  }

  public sealed class ColorToken private constructor(
    name: String,
    public val session: Session,
    public val colors: Map<TokenTheme, Values>,
  ) : TokenSet(name) {

    /**
     * An empty companion, so other files can declare extensions on ColorToken.Companion and call
     * them on the type name. Removing it breaks any such extension.
     */
    public companion object

    /**
     * How a ColorToken is meant to be used. The tokens in this file use only FOUNDATIONAL,
     * SURFACE, FOREGROUND, BORDER and COMPONENT; ON_SURFACE, DECORATIVE, INTERACTIVE and ELEVATION
     * have no member here. This is a separate type from SpaceCategory and FontCategory, so
     * Session.FOUNDATIONAL cannot stand in for SpaceCategory.FOUNDATIONAL despite the shared name.
     * Adding an entry breaks exhaustive when expressions over Session in callers. Reordering
     * entries changes ordinal and compareTo results, which affects anything that sorts by Session
     * or stores an ordinal.
     */
    public enum class Session {
      /**
       * Best used directly for creating a backdrop. Understand the different surfaces.
       */
      FOUNDATIONAL,
      /**
       * Use these color tokens on white or black regardless of if the user is in dark or light mode.
       * Can also be used for creating gradients with the underlying base palette.
       */
      SURFACE,
      /**
       * Use these color tokens for text that will appear over color surfaces.
       */
      FOREGROUND,
      /**
       * Use these color tokens for stroking or defining interactive objects. Should be used like dividers.
       */
      BORDER,
      /**
       * Use these color tokens for specific components.
       */
      COMPONENT,
      /**
       * Use these color tokens for foreground over user defined white or dark background. User can switch between Dark or Light Mode.
       */
      ON_SURFACE,
      /**
       * The colors are specific to the Netflix brand, use sparingly. Should be used for delight and decorative experiences.
       */
      DECORATIVE,
      /**
       * Color used for interactive states of interactive elements.
       */
      INTERACTIVE,
      /**
       * Colors used for visual elevation on top of a background.
       */
      ELEVATION,
    }

    public data class Values(
      @IntRange(from = 0, to = 255) val red: Int,
      @IntRange(from = 0, to = 255) val green: Int,
      @IntRange(from = 0, to = 255) val blue: Int,
      @IntRange(from = 0, to = 255) val alpha: Int,
    )

    /**
     * Represents the color tokens hex value.
     */
    public object Black : ColorToken("black", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object BlackT20 : ColorToken("black-t20", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(0,0,0,51),
        TokenTheme.Light to Values(0,0,0,51)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object BlackT30 : ColorToken("black-t30", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(0,0,0,77),
        TokenTheme.Light to Values(0,0,0,77)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object BlackT40 : ColorToken("black-t40", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(0,0,0,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object BlackT50 : ColorToken("black-t50", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(0,0,0,128),
        TokenTheme.Light to Values(0,0,0,128)
    ))

    /**
     * Foundational token of DIM versions of gray colors
     */
    public object BorderDim : ColorToken("border-dim", session = Session.BORDER, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Foundational token of DIM versions of white and black colors
     */
    public object BorderHighlightDim : ColorToken("border-highlight-dim", session = Session.BORDER, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Foundational token of dim, subtle versions of gray/white/black colors
     */
    public object BorderSubtle : ColorToken("border-subtle", session = Session.BORDER, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,179)
    ))

    /**
     * Semantic token for button border color. Supplemental variant
     */
    public object ButtonBorderSupplemental : ColorToken("button--border-supplemental", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,179),
        TokenTheme.Light to Values(128,128,128,255)
    ))

    /**
     * Semantic token for button border color for disabled supplemental button variant
     */
    public object ButtonBorderSupplementalDisabled : ColorToken("button--border-supplemental-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Semantic token for button border color for pressed supplemental button variant
     */
    public object ButtonBorderSupplementalPressed : ColorToken("button--border-supplemental-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,128),
        TokenTheme.Light to Values(128,128,128,128)
    ))

    /**
     * Semantic token for button text color. Brand variant
     */
    public object ButtonForegroundBrand : ColorToken("button--foreground-brand", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token for button text color for disabled brand button variant
     */
    public object ButtonForegroundBrandDisabled : ColorToken("button--foreground-brand-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(255,255,255,102)
    ))

    /**
     * Semantic token for button text color. Primary variant
     */
    public object ButtonForegroundPrimary : ColorToken("button--foreground-primary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token for button text color for disabled primary button variant
     */
    public object ButtonForegroundPrimaryDisabled : ColorToken("button--foreground-primary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,102),
        TokenTheme.Light to Values(255,255,255,102)
    ))

    /**
     * Semantic token for button text color. Secondary variant
     */
    public object ButtonForegroundSecondary : ColorToken("button--foreground-secondary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button text color for disabled secondary button variant
     */
    public object ButtonForegroundSecondaryDisabled : ColorToken("button--foreground-secondary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button text color. Supplemental variant
     */
    public object ButtonForegroundSupplemental : ColorToken("button--foreground-supplemental", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button text color for disabled supplemental button variant
     */
    public object ButtonForegroundSupplementalDisabled : ColorToken("button--foreground-supplemental-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button text color. Tertiary variant
     */
    public object ButtonForegroundTertiary : ColorToken("button--foreground-tertiary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button text color for disabled tertiary button variant
     */
    public object ButtonForegroundTertiaryDisabled : ColorToken("button--foreground-tertiary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button color. Brand variant
     */
    public object ButtonIconBorderBrand : ColorToken("button-icon--border-brand", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(229,9,20,255),
        TokenTheme.Light to Values(229,9,20,255)
    ))

    /**
     * Semantic token for button color for disabled brand button variant
     */
    public object ButtonIconBorderBrandDisabled : ColorToken("button-icon--border-brand-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(229,9,20,102),
        TokenTheme.Light to Values(229,9,20,102)
    ))

    /**
     * Semantic token for button border color. Supplemental variant
     */
    public object ButtonIconBorderSupplemental : ColorToken("button-icon--border-supplemental", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,179),
        TokenTheme.Light to Values(128,128,128,255)
    ))

    /**
     * Semantic token for button border color for disabled supplemental button variant
     */
    public object ButtonIconBorderSupplementalDisabled : ColorToken("button-icon--border-supplemental-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Semantic token for button icon color. Primary variant
     */
    public object ButtonIconForegroundPrimary : ColorToken("button-icon--foreground-primary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token for button icon color for disabled primary button variant
     */
    public object ButtonIconForegroundPrimaryDisabled : ColorToken("button-icon--foreground-primary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,102),
        TokenTheme.Light to Values(255,255,255,102)
    ))

    /**
     * Semantic token for button icon color. Secondary variant
     */
    public object ButtonIconForegroundSecondary : ColorToken("button-icon--foreground-secondary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button icon color for disabled secondary button variant
     */
    public object ButtonIconForegroundSecondaryDisabled : ColorToken("button-icon--foreground-secondary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button icon color. Supplemental variant
     */
    public object ButtonIconForegroundSupplemental : ColorToken("button-icon--foreground-supplemental", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button icon color for disabled supplemental button variant
     */
    public object ButtonIconForegroundSupplementalDisabled : ColorToken("button-icon--foreground-supplemental-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button icon color. Tertiary variant
     */
    public object ButtonIconForegroundTertiary : ColorToken("button-icon--foreground-tertiary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button icon color for disabled tertiary button variant
     */
    public object ButtonIconForegroundTertiaryDisabled : ColorToken("button-icon--foreground-tertiary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button icon icon stacked foreground disabled
     */
    public object ButtonIconStackedForegroundDisabled :
        ColorToken("button-icon-stacked--foreground-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button color. Brand variant
     */
    public object ButtonIconSurfaceBrand : ColorToken("button-icon--surface-brand", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,179),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button color for disabled brand button variant
     */
    public object ButtonIconSurfaceBrandDisabled : ColorToken("button-icon--surface-brand-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,102),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button icon ripple background color for brand button icon variant
     */
    public object ButtonIconSurfaceBrandRipple : ColorToken("button-icon--surface-brand-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color. Primary variant
     */
    public object ButtonIconSurfacePrimary : ColorToken("button-icon--surface-primary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button color for disabled primary button variant
     */
    public object ButtonIconSurfacePrimaryDisabled : ColorToken("button-icon--surface-primary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button icon ripple background color for primary button icon variant
     */
    public object ButtonIconSurfacePrimaryRipple : ColorToken("button-icon--surface-primary-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,77),
        TokenTheme.Light to Values(255,255,255,77)
    ))

    /**
     * Semantic token for button color. Secondary variant
     */
    public object ButtonIconSurfaceSecondary : ColorToken("button-icon--surface-secondary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color for disabled secondary button variant
     */
    public object ButtonIconSurfaceSecondaryDisabled : ColorToken("button-icon--surface-secondary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,26)
    ))

    /**
     * Semantic token for button icon ripple background color for secondary button icon variant
     */
    public object ButtonIconSurfaceSecondaryRipple : ColorToken("button-icon--surface-secondary-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color. Supplemental variant
     */
    public object ButtonIconSurfaceSupplemental : ColorToken("button-icon--surface-supplemental", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,179),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button color for disabled supplemental button variant
     */
    public object ButtonIconSurfaceSupplementalDisabled : ColorToken("button-icon--surface-supplemental-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,102),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button icon ripple background color for supplemental button icon variant
     */
    public object ButtonIconSurfaceSupplementalRipple : ColorToken("button-icon--surface-supplemental-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color. Tertiary variant
     */
    public object ButtonIconSurfaceTertiary : ColorToken("button-icon--surface-tertiary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,0),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button icon ripple background color for tertiary button icon variant
     */
    public object ButtonIconSurfaceTertiaryRipple : ColorToken("button-icon--surface-tertiary-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color. Brand variant
     */
    public object ButtonSurfaceBrand : ColorToken("button--surface-brand", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(229,9,20,255),
        TokenTheme.Light to Values(229,9,20,255)
    ))

    /**
     * Semantic token for button color for disabled brand button variant
     */
    public object ButtonSurfaceBrandDisabled : ColorToken("button--surface-brand-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(229,9,20,102),
        TokenTheme.Light to Values(229,9,20,102)
    ))

    /**
     * Semantic token for button color for pressed  brand button variant
     */
    public object ButtonSurfaceBrandPressed : ColorToken("button--surface-brand-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(153,22,29,255),
        TokenTheme.Light to Values(229,9,20,179)
    ))

    /**
     * Semantic token for button ripple background color for brand button variant
     */
    public object ButtonSurfaceBrandRipple : ColorToken("button--surface-brand-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,77),
        TokenTheme.Light to Values(255,255,255,77)
    ))

    /**
     * Semantic token for button color. Primary variant
     */
    public object ButtonSurfacePrimary : ColorToken("button--surface-primary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button color for disabled primary button variant
     */
    public object ButtonSurfacePrimaryDisabled : ColorToken("button--surface-primary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for button color for pressed primary button variant
     */
    public object ButtonSurfacePrimaryPressed : ColorToken("button--surface-primary-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token for button ripple background color for primary button variant
     */
    public object ButtonSurfacePrimaryRipple : ColorToken("button--surface-primary-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,77),
        TokenTheme.Light to Values(255,255,255,77)
    ))

    /**
     * Semantic token for button color. Secondary variant
     */
    public object ButtonSurfaceSecondary : ColorToken("button--surface-secondary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color for disabled secondary button variant
     */
    public object ButtonSurfaceSecondaryDisabled : ColorToken("button--surface-secondary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,26)
    ))

    /**
     * Semantic token for button color for pressed secondary button variant
     */
    public object ButtonSurfaceSecondaryPressed : ColorToken("button--surface-secondary-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,51)
    ))

    /**
     * Semantic token for button ripple background color for secondary button variant
     */
    public object ButtonSurfaceSecondaryRipple : ColorToken("button--surface-secondary-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color. Supplemental variant
     */
    public object ButtonSurfaceSupplemental : ColorToken("button--surface-supplemental", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,179),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button color for disabled supplemental button variant
     */
    public object ButtonSurfaceSupplementalDisabled : ColorToken("button--surface-supplemental-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,102),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button color for pressed supplemental button variant
     */
    public object ButtonSurfaceSupplementalPressed : ColorToken("button--surface-supplemental-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,128),
        TokenTheme.Light to Values(128,128,128,26)
    ))

    /**
     * Semantic token for button ripple background color for supplemental button variant
     */
    public object ButtonSurfaceSupplementalRipple : ColorToken("button--surface-supplemental-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for button color. Tertiary variant
     */
    public object ButtonSurfaceTertiary : ColorToken("button--surface-tertiary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,0),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for button color for pressed tertiary button variant
     */
    public object ButtonSurfaceTertiaryPressed : ColorToken("button--surface-tertiary-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,51)
    ))

    /**
     * Semantic token for button ripple background color for tertiary button variant
     */
    public object ButtonSurfaceTertiaryRipple : ColorToken("button--surface-tertiary-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for checkbox border color
     */
    public object CheckboxBorder : ColorToken("checkbox--border", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,179),
        TokenTheme.Light to Values(128,128,128,179)
    ))

    /**
     * Semantic token for checkbox border color for disabled checkbox variant
     */
    public object CheckboxBorderDisabled : ColorToken("checkbox--border-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Semantic token for checkbox border color for error checkbox variant
     */
    public object CheckboxBorderError : ColorToken("checkbox--border-error", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(235,57,66,255),
        TokenTheme.Light to Values(193,17,25,255)
    ))

    /**
     * Semantic token for checkbox icon color
     */
    public object CheckboxForeground : ColorToken("checkbox--foreground", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token for checkbox message color
     */
    public object CheckboxForegroundDescription : ColorToken("checkbox--foreground-description", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token for checkbox description color for disabled checkbox variant
     */
    public object CheckboxForegroundDescriptionDisabled :
        ColorToken("checkbox--foreground-description-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for checkbox label color
     */
    public object CheckboxForegroundLabel : ColorToken("checkbox--foreground-label", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for checkbox label color for disabled checkbox variant
     */
    public object CheckboxForegroundLabelDisabled :
        ColorToken("checkbox--foreground-label-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for checkbox message color for error checkbox variant
     */
    public object CheckboxForegroundMessageError :
        ColorToken("checkbox--foreground-message-error", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(235,57,66,255),
        TokenTheme.Light to Values(193,17,25,255)
    ))

    /**
     * Semantic token for checkbox ripple color
     */
    public object CheckboxSurfaceRipple : ColorToken("checkbox--surface-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for checkbox color for selected checkbox variant
     */
    public object CheckboxSurfaceSelected : ColorToken("checkbox--surface-selected", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for checkbox color for disabled and selected checkbox variant
     */
    public object CheckboxSurfaceSelectedDisabled :
        ColorToken("checkbox--surface-selected-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for selector border color
     */
    public object ChipBorder : ColorToken("chip--border", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(128,128,128,179)
    ))

    /**
     * Semantic token for selector disabled border color
     */
    public object ChipBorderDisabled : ColorToken("chip--border-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,51),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Semantic token for selector text and icon color
     */
    public object ChipForeground : ColorToken("chip--foreground", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token for selector disabled text and icon color
     */
    public object ChipForegroundDisabled : ColorToken("chip--foreground-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for selected selector text and icon color
     */
    public object ChipForegroundSelected : ColorToken("chip--foreground-selected", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token for selected disabled selector text and icon color
     */
    public object ChipForegroundSelectedDisabled :
        ColorToken("chip--foreground-selected-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,102),
        TokenTheme.Light to Values(255,255,255,102)
    ))

    /**
     * Semantic token for selector background color
     */
    public object ChipSurface : ColorToken("chip--surface", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,0),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for selector disabled background color
     */
    public object ChipSurfaceDisabled : ColorToken("chip--surface-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,0),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Semantic token for selector ripple background color
     */
    public object ChipSurfaceRipple : ColorToken("chip--surface-ripple", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,77),
        TokenTheme.Light to Values(128,128,128,77)
    ))

    /**
     * Semantic token for selected selector background color
     */
    public object ChipSurfaceSelected : ColorToken("chip--surface-selected", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for selected disabled selector background color
     */
    public object ChipSurfaceSelectedDisabled :
    ColorToken("chip--surface-selected-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,128)
    ))

    /**
     * Dynamic Divider border
     */
    public object DividerBorderHigh : ColorToken("divider--border-high", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,179)
    ))

    /**
     * Static low emphasis Divider border
     */
    public object DividerBorderLow : ColorToken("divider--border-low", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Semantic token of foreground text color.
     */
    public object Foreground : ColorToken("foreground", session = Session.FOREGROUND, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token of DIM foreground text color.
     */
    public object ForegroundDim : ColorToken("foreground-dim", session = Session.FOREGROUND, mapOf(
        TokenTheme.Dark to Values(255,255,255,128),
        TokenTheme.Light to Values(0,0,0,153)
    ))

    /**
     * Semantic token of highlight foreground text color.
     */
    public object ForegroundHighlight : ColorToken("foreground-highlight", session = Session.FOREGROUND, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token of subtle foreground text color.
     */
    public object ForegroundSubtle : ColorToken("foreground-subtle", session = Session.FOREGROUND, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * 100% opacity foundational token of hex value 196,196,196 or #C4C4C4
     */
    public object Gray400 : ColorToken("gray-400", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(196,196,196,255),
        TokenTheme.Light to Values(196,196,196,255)
    ))

    /**
     * 100% opacity foundational token of hex value 65,65,65 or #414141
     */
    public object Gray600 : ColorToken("gray-600", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(65,65,65,255),
        TokenTheme.Light to Values(65,65,65,255)
    ))

    /**
     * 100% opacity foundational token of hex value 45,45,45 or #2D2D2D
     */
    public object Gray700 : ColorToken("gray-700", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(45,45,45,255),
        TokenTheme.Light to Values(45,45,45,255)
    ))

    /**
     * 100% opacity foundational token of hex value 35,35,35 or #232323
     */
    public object Gray800 : ColorToken("gray-800", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(35,35,35,255),
        TokenTheme.Light to Values(35,35,35,255)
    ))

    /**
     * 100% opacity foundational token of hex value 22,22,22 or #161616
     */
    public object Gray900 : ColorToken("gray-900", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(22,22,22,255),
        TokenTheme.Light to Values(22,22,22,255)
    ))

    /**
     * 10% opacity foundational token of hex value 128,128,128 or #808080
     */
    public object GrayT10 : ColorToken("gray-t10", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(128,128,128,26),
        TokenTheme.Light to Values(128,128,128,26)
    ))

    /**
     * A dimmed accent color that is used for caution and visual hierarchy. Should be used sparingly and never by itself
     */
    public object GrayT40 : ColorToken("gray-t40", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Standard green to be used whenever green is required in any of the derived palettes.
     */
    public object Green400 : ColorToken("green-400", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(43,184,113,255),
        TokenTheme.Light to Values(43,184,113,255)
    ))

    /**
     * Alternate green to be used whenever green is required in any of the derived palettes. This variant should be used whenever the '400' green appears to have poor contrast.
     */
    public object Green500 : ColorToken("green-500", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(10,163,86,255),
        TokenTheme.Light to Values(10,163,86,255)
    ))

    /**
     * Semantic token for input border color
     */
    public object InputBorder : ColorToken("input--border", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,179),
        TokenTheme.Light to Values(128,128,128,179)
    ))

    /**
     * Semantic token for input border color for disabled input variant
     */
    public object InputBorderDisabled : ColorToken("input--border-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,102)
    ))

    /**
     * Semantic token for input border color for error input variant
     */
    public object InputBorderError : ColorToken("input--border-error", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(235,57,66,255),
        TokenTheme.Light to Values(193,17,25,255)
    ))

    /**
     * Semantic token for input border color on focus
     */
    public object InputBorderFocused : ColorToken("input--border-focused", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for input border color for success input variant
     */
    public object InputBorderSuccess : ColorToken("input--border-success", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(43,184,113,255),
        TokenTheme.Light to Values(12,136,73,255)
    ))

    /**
     * Semantic token for input border color for warning input variant
     */
    public object InputBorderWarning : ColorToken("input--border-warning", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(216,157,49,255),
        TokenTheme.Light to Values(159,108,15,255)
    ))

    /**
     * Semantic token for input description color when input is in focus
     */
    public object InputForegroundDescription : ColorToken("input--foreground-description", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token for input text color
     */
    public object InputForegroundFilled : ColorToken("input--foreground-filled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for input text color for disabled input variant
     */
    public object InputForegroundFilledDisabled :
        ColorToken("input--foreground-filled-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for input label color
     */
    public object InputForegroundLabel : ColorToken("input--foreground-label", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token for input label color for disabled input variant
     */
    public object InputForegroundLabelDisabled :
        ColorToken("input--foreground-label-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for input message color for checking input variant
     */
    public object InputForegroundMessageChecking :
        ColorToken("input--foreground-message-checking", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for input message color for error input variant
     */
    public object InputForegroundMessageError :
        ColorToken("input--foreground-message-error", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(235,57,66,255),
        TokenTheme.Light to Values(193,17,25,255)
    ))

    /**
     * Semantic token for input message color for success input variant
     */
    public object InputForegroundMessageSuccess :
        ColorToken("input--foreground-message-success", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(43,184,113,255),
        TokenTheme.Light to Values(12,136,73,255)
    ))

    /**
     * Semantic token for input message color for warning input variant
     */
    public object InputForegroundMessageWarning :
        ColorToken("input--foreground-message-warning", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(216,157,49,255),
        TokenTheme.Light to Values(159,108,15,255)
    ))

    /**
     * Semantic token for input border color
     */
    public object InputPinCodeBorder : ColorToken("input-pin-code--border", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,179),
        TokenTheme.Light to Values(128,128,128,179)
    ))

    /**
     * Semantic token for input border color for error input variant
     */
    public object InputPinCodeBorderError : ColorToken("input-pin-code--border-error", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(235,57,66,255),
        TokenTheme.Light to Values(193,17,25,255)
    ))

    /**
     * Semantic token for input border color on focus
     */
    public object InputPinCodeBorderFocused : ColorToken("input-pin-code--border-focused", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for input border color for success input variant
     */
    public object InputPinCodeBorderSuccess : ColorToken("input-pin-code--border-success", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(43,184,113,255),
        TokenTheme.Light to Values(12,136,73,255)
    ))

    /**
     * Semantic token for input border color for warning input variant
     */
    public object InputPinCodeBorderWarning : ColorToken("input-pin-code--border-warning", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(216,157,49,255),
        TokenTheme.Light to Values(159,108,15,255)
    ))

    /**
     * Semantic token for input text color
     */
    public object InputPinCodeForeground : ColorToken("input-pin-code--foreground", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for input text color for disabled input variant
     */
    public object InputPinCodeForegroundDisabled :
        ColorToken("input-pin-code--foreground-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token for input message color for error input variant
     */
    public object InputPinCodeForegroundMessageError :
        ColorToken("input-pin-code--foreground-message-error", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(235,57,66,255),
        TokenTheme.Light to Values(193,17,25,255)
    ))

    /**
     * Semantic token for input message color for success input variant
     */
    public object InputPinCodeForegroundMessageSuccess :
        ColorToken("input-pin-code--foreground-message-success", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(43,184,113,255),
        TokenTheme.Light to Values(12,136,73,255)
    ))

    /**
     * Semantic token for input message color for warning input variant
     */
    public object InputPinCodeForegroundMessageWarning :
        ColorToken("input-pin-code--foreground-message-warning", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(216,157,49,255),
        TokenTheme.Light to Values(159,108,15,255)
    ))

    /**
     * Semantic token for input background color
     */
    public object InputSurface : ColorToken("input--surface", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,179),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Semantic token for input message color when input is in focus
     */
    public object InputTextAreaForegroundDescription :
        ColorToken("input-text-area--foreground-description", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token for button icon loading spinner color
     */
    public object LoaderSurfaceAndroid : ColorToken("loader--surface-android", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for button icon loading spinner color for brand variant
     */
    public object LoaderSurfaceAndroidBrand :
        ColorToken("loader--surface-android-brand", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(229,9,20,255),
        TokenTheme.Light to Values(229,9,20,255)
    ))

    /**
     * Semantic token of modal border color.
     */
    public object ModalBorder : ColorToken("modal--border", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(128,128,128,102),
        TokenTheme.Light to Values(128,128,128,51)
    ))

    /**
     * Semantic token of modal foreground text color.
     */
    public object ModalForeground : ColorToken("modal--foreground", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token of modal headline text color.
     */
    public object ModalForegroundHeadline :
        ColorToken("modal--foreground-headline", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token of modal background color, must always provide backdrop before using as a surface color.
     */
    public object ModalSurface : ColorToken("modal--surface", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(22,22,22,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Used for hover states for CTAs
     */
    public object Pink400 : ColorToken("pink-400", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(231,80,148,255),
        TokenTheme.Light to Values(231,80,148,255)
    ))

    /**
     * Semantic token of sheet foreground text color.
     */
    public object SheetForeground : ColorToken("sheet--foreground", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for the color of the surface
     */
    public object Surface : ColorToken("surface", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Foundational token of highlight (white 100) surface color.
     */
    public object SurfaceHighlight : ColorToken("surface-highlight", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Foundational token of DIM highlight surface color.
     */
    public object SurfaceHighlightDim : ColorToken("surface-highlight-dim", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(128,128,128,51),
        TokenTheme.Light to Values(128,128,128,26)
    ))

    /**
     * Component token of mid (gray 800) surface color.
     */
    public object SurfaceMid : ColorToken("surface-mid", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(35,35,35,255),
        TokenTheme.Light to Values(229,229,229,255)
    ))

    /**
     * Foundational token of overlay (black) surface color.
     */
    public object SurfaceOverlay : ColorToken("surface-overlay", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(0,0,0,179),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Foundational token of brand product 'attention' color.
     */
    public object SurfaceProductBrand : ColorToken("surface-product-brand", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(229,9,20,255),
        TokenTheme.Light to Values(229,9,20,255)
    ))

    /**
     * Foundational token for brand system success indication.
     */
    public object SurfaceSystemSuccess :
        ColorToken("surface-system-success", session = Session.SURFACE, mapOf(
        TokenTheme.Dark to Values(43,184,113,255),
        TokenTheme.Light to Values(43,184,113,255)
    ))

    /**
     * Semantic token of textlink text color.
     */
    public object TextLinkForegroundPrimary :
        ColorToken("text-link--foreground-primary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token of disabled text-link color.
     */
    public object TextLinkForegroundPrimaryDisabled :
        ColorToken("text-link--foreground-primary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,102),
        TokenTheme.Light to Values(0,0,0,102)
    ))

    /**
     * Semantic token of pressed textlink text color.
     */
    public object TextLinkForegroundPrimaryPressed :
        ColorToken("text-link--foreground-primary-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(0,0,0,179)
    ))

    /**
     * Semantic token of textlink alternate text color.
     */
    public object TextLinkForegroundSecondary :
        ColorToken("text-link--foreground-secondary", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(68,142,244,255),
        TokenTheme.Light to Values(29,99,196,255)
    ))

    /**
     * Semantic token of disabled alternate textlink text color.
     */
    public object TextLinkForegroundSecondaryDisabled :
        ColorToken("text-link--foreground-secondary-disabled", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(29,82,157,255),
        TokenTheme.Light to Values(68,142,244,255)
    ))

    /**
     * Semantic token of pressed alternate textlink text color, for ton appears clickable/highlighted.
     */
    public object TextLinkForegroundSecondaryPressed :
        ColorToken("text-link--foreground-secondary-pressed", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(105,168,255,255),
        TokenTheme.Light to Values(29,82,157,255)
    ))

    /**
     * Semantic token for tooltip text, icon and border color
     */
    public object TooltipForeground : ColorToken("tooltip--foreground", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(0,0,0,255),
        TokenTheme.Light to Values(0,0,0,255)
    ))

    /**
     * Semantic token for tooltip background color
     */
    public object TooltipSurface : ColorToken("tooltip--surface", session = Session.COMPONENT, mapOf(
        TokenTheme.Dark to Values(242,242,242,255),
        TokenTheme.Light to Values(229,229,229,255)
    ))

    /**
     * Apply the same transparent color across colors
     */
    public object Transparent : ColorToken("transparent", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(0,0,0,0),
        TokenTheme.Light to Values(0,0,0,0)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object White : ColorToken("white", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(255,255,255,255),
        TokenTheme.Light to Values(255,255,255,255)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object WhiteT30 : ColorToken("white-t30", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(255,255,255,77),
        TokenTheme.Light to Values(255,255,255,77)
    ))

    /**
     * Foundational token of an alpha transparent white variant (70%),
     * to be used to ease core form elements sharply pop across variants.
     */
    public object WhiteT70 : ColorToken("white-t70", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(255,255,255,179),
        TokenTheme.Light to Values(255,255,255,179)
    ))

    /**
     * Represents the color tokens hex value.
     */
    public object WhiteT80 : ColorToken("white-t80", session = Session.FOUNDATIONAL, mapOf(
        TokenTheme.Dark to Values(255,255,255,204),
        TokenTheme.Light to Values(255,255,255,204)
    ))

  }

  public sealed class TypographyToken private constructor(
    name: String,
    public val category: FontCategory,
    public val family: FontFamily,
    public val weight: Int,
    /**
     * Height of the font size.
     */
    public val size: Int,
    /**
     * Height between lines. Has a correlation with the [size].
     */
    public val lineHeight: Int,
  ) : TokenSet(name) {

    /**
     * An empty companion, so other files can declare extensions on TypographyToken.Companion and
     * call them on the type name. Removing it breaks any such extension.
     */
    public companion object

    /**
     * Has a single entry, so every typography token here shares one family, and the constant
     * itself holds no font data. Adding a second entry breaks exhaustive when expressions over
     * FontFamily in callers. Reordering entries changes their ordinals.
     */
    public enum class FontFamily {
      /**
       * The font family of hawkins as started by the UX team.
       */
      NETFLIX_SANS,
    }

    /**
     * used for categorizing typography tokens
     */
    public enum class FontCategory {
      /**
       * Standardize Heading styles.
       */
      HEADING,

      /**
       * Standardize Body styles.
       */
      BODY,

      /**
       * A high-level semantic component token. Read-to-use
       */
      COMPONENT,
    }

    /**
     * A container for typographyToken for the body-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object BannerTextHeadline : TypographyToken("banner--text-headline", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-small variant, focused on appearing in multi-line text. The body
     * style optimizes for legibility and reading at larger sizes.
     */
    public object BodySmall : TypographyToken("body-small", FontCategory.BODY, FontFamily.NETFLIX_SANS, 400, 14, 21)

    /**
     * A container for typographyToken for the body-small variant, focused on appearing in multi-line text. The body
     * style optimizes for legibility and reading at larger sizes.
     */
    public object BodySmallHeavy : TypographyToken("body-small-heavy", FontCategory.BODY, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-standard variant, focused on appearing in multi-line text. The body
     * style optimizes for legibility and reading at larger sizes.
     */
    public object BodyStandard : TypographyToken("body-standard", FontCategory.BODY, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the body-standard variant, focused on appearing in multi-line text. The body
     * style optimizes for legibility and reading at larger sizes.
     */
    public object BodyStandardHeavy : TypographyToken("body-standard-heavy", FontCategory.BODY, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ButtonText : TypographyToken("button--text", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText-brand variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextBrand : TypographyToken("button--text-brand", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText-brand-large variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextBrandLarge : TypographyToken("button--text-brand-large", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the body-buttonText-brand-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextBrandSmall : TypographyToken("button--text-brand-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-buttonText-large variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ButtonTextLarge : TypographyToken("button--text-large", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the body-buttonText-primary variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextPrimary : TypographyToken("button--text-primary", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText-primary-large variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextPrimaryLarge : TypographyToken("button--text-primary-large", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the body-buttonText-primary-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextPrimarySmall : TypographyToken("button--text-primary-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-buttonText-secondary variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextSecondary : TypographyToken("button--text-secondary", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText-secondary-large variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextSecondaryLarge : TypographyToken("button--text-secondary-large", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the body-buttonText-secondary-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextSecondarySmall : TypographyToken("button--text-secondary-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-buttonText-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ButtonTextSmall : TypographyToken("button--text-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-buttonText-supplemental variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextSupplemental : TypographyToken("button--text-supplemental", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText-supplemental-large variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextSupplementalLarge : TypographyToken("button--text-supplemental-large", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the body-buttonText-supplemental-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextSupplementalSmall : TypographyToken("button--text-supplemental-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-buttonText-tertiary variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextTertiary : TypographyToken("button--text-tertiary", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-buttonText-tertiary-large variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextTertiaryLarge : TypographyToken("button--text-tertiary-large", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the body-buttonText-tertiary-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    @Deprecated(replaceWith = ReplaceWith("ButtonText",), message = "Deprecated token, check new names here:\"http://links.example/token-migration\")")
    public object ButtonTextTertiarySmall : TypographyToken("button--text-tertiary-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the body-caption variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object Caption : TypographyToken("caption", FontCategory.BODY, FontFamily.NETFLIX_SANS, 400, 12, 18)

    /**
     * A container for typographyToken for the body-caption-heavy variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object CaptionHeavy : TypographyToken("caption-heavy", FontCategory.BODY, FontFamily.NETFLIX_SANS, 500, 12, 18)

    /**
     * A container for typographyToken for checkbox label with component category, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object CheckboxTextLabel : TypographyToken("checkbox--text-label", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for checkbox message with component category, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object CheckboxTextMessage : TypographyToken("checkbox--text-message", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    /**
     * A container for typographyToken for the body-chipText variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ChipText : TypographyToken("chip--text", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * A container for typographyToken for the body-chipText-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ChipTextSmall : TypographyToken("chip--text-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * A container for typographyToken for the display-large variant, focused on appearing in single line or multi line
     * text. The Display style uses the largest size styles to optimize for legibility, focus and lasting impact at the
     * expense of being appropriate in all contexts.
     */
    public object DisplayLarge : TypographyToken("display-large", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 900, 44, 55)

    /**
     * A container for typographyToken for the display-standard variant, focused on appearing in single line or multi line
     * text. The Display style uses the largest size styles to optimize for legibility, focus and lasting impact at the
     * expense of being appropriate in all contexts.
     */
    public object DisplayStandard : TypographyToken("display-standard", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 900, 40, 50)

    /**
     * A container for typographyToken for the header-large variant, focused on appearing in single line or multi line
     * text. The headline size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object HeaderLarge : TypographyToken("header-large", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 900, 36, 45)

    /**
     * A container for typographyToken for the header-standard variant, focused on appearing in single line or multi line
     * text. The headline size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object HeaderStandard : TypographyToken("header-standard", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 700, 32, 40)

    /**
     * A container for typographyToken for the input-pin-code variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputPinCodeText : TypographyToken("input-pin-code--text", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 700, 32, 40)

    /**
     * A container for typographyToken for the input-pin-code-text-message variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputPinCodeTextMessage :
        TypographyToken("input-pin-code--text-message", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    /**
     * A container for typographyToken for the input-pin-code-text-small variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputPinCodeTextSmall : TypographyToken("input-pin-code--text-small", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)

    /**
     * A container for typographyToken for the input-text-area-text-filled variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextAreaTextFilled : TypographyToken("input-text-area--text-filled", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the inputTextArea-text-label variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextAreaTextLabel : TypographyToken("input-text-area--text-label", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the inputTextArea-text-labelSmall variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextAreaTextLabelFilled :
        TypographyToken("input-text-area--text-label-filled", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 12, 18)

    /**
     * A container for typographyToken for the input-text-area-text-message variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextAreaTextMessage :
        TypographyToken("input-text-area--text-message", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 13, 20)

    /**
     * A container for typographyToken for the input-label-filled variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextFilled : TypographyToken("input--text-filled", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the inputLabel variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextLabel : TypographyToken("input--text-label", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the inputLabel-labelSmall variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object InputTextLabelFilled :
        TypographyToken("input--text-label-filled", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 12, 18)

    /**
     * A container for typographyToken for the body-legal variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object Legal : TypographyToken("legal", FontCategory.BODY, FontFamily.NETFLIX_SANS, 400, 13, 20)

    /**
     * A container for typographyToken for the body-legal-heavy variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object LegalHeavy : TypographyToken("legal-heavy", FontCategory.BODY, FontFamily.NETFLIX_SANS, 500, 13, 20)

    /**
     * A container for typographyToken for the modal-text-body variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ModalTextBody : TypographyToken("modal--text-body", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the modal-text-headline variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object ModalTextHeadline : TypographyToken("modal--text-headline", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)

    /**
     * A container for typographyToken for the sheet-text-headline variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes. Used for buttons and text
     * inputs.
     */
    public object SheetTextHeadline : TypographyToken("sheet--text-headline", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 24, 30)

    /**
     * A container for typographyToken for the subheader-large variant, focused on appearing in single line or multi line
     * text. The subhead style optimizes for legibility and reading at large sizes.
     */
    public object SubheaderLarge : TypographyToken("subheader-large", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 700, 28, 35)

    /**
     * A container for typographyToken for the subheader--standard variant, focused on appearing in single line or multi line
     * text. The subhead style optimizes for legibility and reading at large sizes.
     */
    public object SubheaderStandard : TypographyToken("subheader-standard", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 400, 24, 30)

    /**
     * A container for typographyToken for the subheader--standard-heavy variant, focused on appearing in single line or multi line
     * text. The subhead style optimizes for legibility and reading at large sizes.
     */
    public object SubheaderStandardHeavy : TypographyToken("subheader-standard-heavy", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 500, 24, 30)

    /**
     * A container for typographyToken for the subtitle-heavy variant, focused on appearing in single line or multi line
     * text. The subtitle-heavy style uses the largest size styles to optimize for legibility, focus and lasting impact
     * at the expense of being appropriate in all contexts.
     */
    public object SubtitleHeavy : TypographyToken("subtitle-heavy", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 500, 18, 27)

    /**
     * A container for typographyToken for the textlink-text variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes.
     */
    public object TextLinkText : TypographyToken("text-link--text", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the textlink-text-pressed variant, focused on appearing in single line or multi line
     * text. The label size styles optimize for legibility and reading at smaller sizes.
     */
    public object TextLinkTextPressed :
        TypographyToken("text-link--text-pressed", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 16, 24)

    /**
     * A container for typographyToken for the title variant, focused on appearing in single line or multi line
     * text. The title style optimizes for legibility and reading at large sizes.
     */
    public object Title : TypographyToken("title", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 400, 20, 30)

    /**
     * A container for typographyToken for the title-heavy variant, focused on appearing in single line or multi line
     * text. The title style optimizes for legibility and reading at large sizes.
     */
    public object TitleHeavy : TypographyToken("title-heavy", FontCategory.HEADING, FontFamily.NETFLIX_SANS, 500, 20, 30)

    /**
     * A container for typographyToken for the tooltip-text variant, focused on appearing in single line or multi line
     * text. The tooltip style optimizes for legibility and reading at smaller sizes.
     */
    public object TooltipText : TypographyToken("tooltip--text", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 400, 14, 21)

    /**
     * A container for typographyToken for the tooltip-text-heavy variant, focused on appearing in single line or multi line
     * text.
     */
    public object TooltipTextHeavy :
        TypographyToken("tooltip--text-heavy", FontCategory.COMPONENT, FontFamily.NETFLIX_SANS, 500, 14, 21)
  }
}
