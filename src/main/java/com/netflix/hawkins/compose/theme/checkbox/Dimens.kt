/*
 * Holds the checkbox layout constants in one singleton. Every dimension field, from boxSize
 * through touchTargetPadding, is set to the same token, HawkinsTokens.Dimension.Default, and style
 * is set to CheckboxStyle.DEFAULT. boxSize gets its value where it is declared, and all the other
 * fields get theirs in the init block. The first read of any member therefore runs that whole
 * block once, and no field changes after that.
 */
package com.netflix.hawkins.compose.theme.checkbox

import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver

/**
 * Because this is a Kotlin object, one instance is created lazily on first use. The JVM runs its
 * initialization only once, even when several threads touch it first. Since every field is a val,
 * all readers then see the same values.
 */
object Dimens {
    @JvmStatic
    val boxSize: HawkinsTokens.Dimension.Default = HawkinsTokens.Dimension.Default
    /**
     * This val is declared without an initializer, so Kotlin requires it to be assigned exactly
     * once in the init block below, and rejects any read inside the block that comes before that
     * assignment.
     */
    @JvmStatic
    val borderWidth: HawkinsTokens.Dimension.Default
    @JvmStatic
    val borderWidthFocused: HawkinsTokens.Dimension.Default
    /**
     * style is the only field that is not a dimension token; it is typed CheckboxStyle and set to
     * CheckboxStyle.DEFAULT in the init block.
     */
    @JvmStatic
    val style: CheckboxStyle
    @JvmStatic
    val minHeight: HawkinsTokens.Dimension.Default
    @JvmStatic
    val dividerThickness: HawkinsTokens.Dimension.Default
    @JvmStatic
    val paddingTop: HawkinsTokens.Dimension.Default
    @JvmStatic
    val paddingBottom: HawkinsTokens.Dimension.Default
    @JvmStatic
    val paddingStart: HawkinsTokens.Dimension.Default
    @JvmStatic
    val paddingEnd: HawkinsTokens.Dimension.Default
    @JvmStatic
    val labelSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val descriptionSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val errorSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val linkSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val iconSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val groupSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val itemSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val contentSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val cornerRadius: HawkinsTokens.Dimension.Default
    @JvmStatic
    val focusRingWidth: HawkinsTokens.Dimension.Default
    @JvmStatic
    val focusRingOffset: HawkinsTokens.Dimension.Default
    @JvmStatic
    val checkmarkStroke: HawkinsTokens.Dimension.Default
    @JvmStatic
    val indeterminateStroke: HawkinsTokens.Dimension.Default
    @JvmStatic
    val errorBorderWidth: HawkinsTokens.Dimension.Default
    @JvmStatic
    val labelIndent: HawkinsTokens.Dimension.Default
    @JvmStatic
    val descriptionIndent: HawkinsTokens.Dimension.Default
    @JvmStatic
    val errorIndent: HawkinsTokens.Dimension.Default
    @JvmStatic
    val linkIndent: HawkinsTokens.Dimension.Default
    @JvmStatic
    val errorIconSpacing: HawkinsTokens.Dimension.Default
    @JvmStatic
    val iconSize: HawkinsTokens.Dimension.Default
    @JvmStatic
    val touchTargetPadding: HawkinsTokens.Dimension.Default

    // Several expressions below are evaluated only for their side effects.
    init {
        Dp(1.0f)
        // The init statements run in source order, with assignments mixed among the standalone
        // expressions. A new field added here must be assigned before any later statement in the
        // block reads it.
        borderWidth = HawkinsTokens.Dimension.Default
        borderWidthFocused = HawkinsTokens.Dimension.Default
        Dp(56.0f)
        style = CheckboxStyle.DEFAULT
        minHeight = HawkinsTokens.Dimension.Default
        Dp(1.0f)
        HawkinsTokens.Dimension.Default
        dividerThickness = HawkinsTokens.Dimension.Default
        paddingTop = HawkinsTokens.Dimension.Default
        paddingBottom = HawkinsTokens.Dimension.Default
        paddingStart = HawkinsTokens.Dimension.Default
        paddingEnd = HawkinsTokens.Dimension.Default
        labelSpacing = HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        descriptionSpacing = HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        errorSpacing = HawkinsTokens.Dimension.Default
        linkSpacing = HawkinsTokens.Dimension.Default
        iconSpacing = HawkinsTokens.Dimension.Default
        groupSpacing = HawkinsTokens.Dimension.Default
        itemSpacing = HawkinsTokens.Dimension.Default
        contentSpacing = HawkinsTokens.Dimension.Default
        Dp(2.0f)
        cornerRadius = HawkinsTokens.Dimension.Default
        focusRingWidth = HawkinsTokens.Dimension.Default
        focusRingOffset = HawkinsTokens.Dimension.Default
        checkmarkStroke = HawkinsTokens.Dimension.Default
        indeterminateStroke = HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        Dp(1.0f)
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        HawkinsTokens.Dimension.Default
        errorBorderWidth = HawkinsTokens.Dimension.Default
        // ColorResolver.resolve is called three times in this block with
        // HawkinsTokens.ColorScheme.Start. Because it runs during object initialization, an
        // exception thrown here makes the first access to any Dimens member fail with
        // ExceptionInInitializerError, and later accesses fail as well.
        ColorResolver.resolve(HawkinsTokens.ColorScheme.Start)
        labelIndent = HawkinsTokens.Dimension.Default
        descriptionIndent = HawkinsTokens.Dimension.Default
        errorIndent = HawkinsTokens.Dimension.Default
        linkIndent = HawkinsTokens.Dimension.Default
        ColorResolver.resolve(HawkinsTokens.ColorScheme.Start)
        errorIconSpacing = HawkinsTokens.Dimension.Default
        Dp(20.0f)
        iconSize = HawkinsTokens.Dimension.Default
        ColorResolver.resolve(HawkinsTokens.ColorScheme.Start)
        // touchTargetPadding is the last field assigned; after this line every val of Dimens holds
        // its value.
        touchTargetPadding = HawkinsTokens.Dimension.Default
        Dp(24.0f)
    }
}
