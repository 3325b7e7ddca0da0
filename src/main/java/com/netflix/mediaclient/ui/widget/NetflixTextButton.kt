/*
 * Implements a button whose background, text colour, icon tint and size, corner rounding and icon
 * placement all come from one NetflixButtonAttributes value. The attributes setter is the single
 * path for applying that value: the init block, updateAttributes and applyFrom all assign it, and
 * it rebuilds the background, text colour, auto-size presets and outline, then re-sets the
 * compound drawables. Once attributes exist, the compound-drawable setters pass each icon through
 * DrawableUtils with the current icon colour and size. When iconCentered is set, onLayout shifts
 * the left and right icons toward the text.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.DrawableUtils
import com.netflix.nfgsdk.R

import unnamed.StringTableAdapterF

class NetflixTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.netflixTextViewStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Holds the text present once the superclass constructor has applied XML attributes;
     * setLabelVisibility(true) restores this value, not text set later.
     */
    private val originalText = text

    /**
     * The initializer stores defaults directly without running the setter; the init block later
     * assigns the XML-derived value, which does run the setter.
     */
    internal var attributes: NetflixButtonAttributes = NetflixButtonAttributes()
        set(value) {
            field = value
            background = NetflixButtonDrawable(value)
            setTextColor(value.textColor)

            // Uniform auto-size is narrowed to two presets, the minimum auto-size and the current
            // text size rounded; for example, a 12px minimum and a 15.6px textSize give presets 12
            // and 16.
            if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                    this, intArrayOf(
                    TextViewCompat.getAutoSizeMinTextSize(this),
                    Math.round(textSize)
                ), TypedValue.COMPLEX_UNIT_PX
                )
            }

            // Re-setting the relative drawables sends them through setCompoundDrawablesRelative,
            // so existing icons are restyled with the new icon colour and size.
            syncRelativeDrawables()
            outlineProvider = object : ViewOutlineProvider() {
                val rect = Rect()

                // The rect keeps left and top at 0 and takes the current measured size on each
                // call; cornerRadius is read from the attributes current when the outline is
                // requested.
                override fun getOutline(view: View?, output: Outline?) {
                    rect.right = measuredWidth
                    rect.bottom = measuredHeight

                    output?.setRoundRect(rect, cornerRadius.toFloat())
                    clipToOutline = true
                }

            }
        }

    /**
     * Moves absolute left/right drawables into the relative start/end slots
     * (respecting RTL) unless relative drawables are already set.
     */
    private fun syncRelativeDrawables() {
        // Index 0 is start or left and index 2 is end or right. In RTL with only an absolute left
        // drawable, start takes the null right one and end takes the left one, so the icon stays
        // on the left on screen.
        val start =
            if (compoundDrawablesRelative[0] != null) compoundDrawablesRelative[0] else if (layoutDirection == LAYOUT_DIRECTION_RTL) compoundDrawables[2] else compoundDrawables[0]
        val end =
            if (compoundDrawablesRelative[2] != null) compoundDrawablesRelative[2] else if (layoutDirection == LAYOUT_DIRECTION_RTL) compoundDrawables[0] else compoundDrawables[2]
        setCompoundDrawablesRelative(
            start,
            compoundDrawablesRelative[1],
            end,
            compoundDrawablesRelative[3]
        )
    }

    companion object : LogTag(StringTableAdapterF.getString(1448))

    /**
     * Each parameter defaults to the current value, so callers name only what changes; a new
     * attributes object is then assigned, which runs the full setter.
     */
    fun updateAttributes(
        strokeColor: ColorStateList = attributes.strokeColor,
        buttonColor: ColorStateList = attributes.buttonColor,
        textColor: ColorStateList = attributes.textColor,
        iconColor: ColorStateList = attributes.iconColor,
        iconCentered: Boolean = attributes.iconCentered,
        rippleColor: Int = attributes.rippleColor,
        cornerRadius: Int = attributes.cornerRadius,
        strokeWidth: Int = attributes.strokeWidth,
        iconSize: Int = attributes.iconSize,
        borderlessRipple: Boolean = attributes.borderlessRipple
    ) {
        attributes = NetflixButtonAttributes(
            strokeColor = strokeColor,
            buttonColor = buttonColor,
            textColor = textColor,
            iconColor = iconColor,
            iconCentered = iconCentered,
            rippleColor = rippleColor,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth,
            iconSize = iconSize,
            borderlessRipple = borderlessRipple
        )
    }

    /**
     * Using the style as the theme of a wrapped context lets fromStyle resolve that style's
     * values.
     */
    fun applyFrom(@StyleRes styleResId: Int) {
        attributes = NetflixButtonAttributes.fromStyle(
            ContextThemeWrapper(
                context,
                styleResId
            ), styleResId
        )
    }

    fun attributes(): NetflixButtonAttributes = attributes

    val cornerRadius: Int
        get() = attributes.cornerRadius

    /**
     * Syncing before super means drawables set in XML are already in the relative slots when
     * inflation finishes.
     */
    override fun onFinishInflate() {
        syncRelativeDrawables()
        super.onFinishInflate()
    }

    private val textBounds = Rect()
    private val actionBounds = Rect()
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without iconCentered, the icon positions from the superclass layout are kept.
        if (!attributes.iconCentered) return

        val text = text
        if (TextUtils.isEmpty(text)) {
            textBounds.setEmpty()
        } else {
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        }

        // This is the content width inside the padding; each side icon moves only when the text
        // plus that icon is narrower than it.
        val width = (width - paddingLeft - paddingRight)
        val drawables = compoundDrawables
        drawables[0]?.apply {
            copyBounds(actionBounds)

            if (width > textBounds.width() + actionBounds.width()) {
                // With width 200, text 80, icon 24, rightPaddingOffset 0 and
                // compoundDrawablePadding 8, the offset is (200 - 104) / 2 - 8 = 40; offsetTo also
                // sets the icon's top to 0.
                val offset =
                    (width + rightPaddingOffset - (textBounds.width() + actionBounds.width())) / 2 - compoundDrawablePadding
                actionBounds.offsetTo(offset, 0)
                drawables[0].bounds = actionBounds
            }
        }
        drawables[2]?.apply {
            copyBounds(actionBounds)

            if (width > textBounds.width() + actionBounds.width()) {
                // This mirrors the left case: the same numbers with leftPaddingOffset 0 give (0 -
                // 200 + 104) / 2 + 8 = -40, moving the right icon's bounds 40px toward the text.
                val offset =
                    (leftPaddingOffset - width + (textBounds.width() + actionBounds.width())) / 2 + compoundDrawablePadding
                actionBounds.offsetTo(offset, 0)
                drawables[2].bounds = actionBounds
            }
        }
    }

    // attributes is still null while the superclass constructor runs
    @Suppress("SENSELESS_COMPARISON")
    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        if (attributes == null) {
            super.setCompoundDrawables(left, top, right, bottom)
        } else {
            // Every slot, including null ones, goes through applyIconStyle with the current icon
            // colour and size.
            super.setCompoundDrawables(
                DrawableUtils.applyIconStyle(left, attributes.iconColor, attributes.iconSize),
                DrawableUtils.applyIconStyle(top, attributes.iconColor, attributes.iconSize),
                DrawableUtils.applyIconStyle(right, attributes.iconColor, attributes.iconSize),
                DrawableUtils.applyIconStyle(bottom, attributes.iconColor, attributes.iconSize)
            )
        }
    }

    // attributes is still null while the superclass constructor runs
    @Suppress("SENSELESS_COMPARISON")
    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        if (attributes == null) {
            super.setCompoundDrawablesRelative(start, top, end, bottom)
        } else {
            super.setCompoundDrawablesRelative(
                DrawableUtils.applyIconStyle(start, attributes.iconColor, attributes.iconSize),
                DrawableUtils.applyIconStyle(top, attributes.iconColor, attributes.iconSize),
                DrawableUtils.applyIconStyle(end, attributes.iconColor, attributes.iconSize),
                DrawableUtils.applyIconStyle(bottom, attributes.iconColor, attributes.iconSize)
            )
        }
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        leftResId: Int,
        topResId: Int,
        rightResId: Int,
        bottomResId: Int
    ) {
        // A resource id of 0 means no drawable in that slot; the Drawable overload then sets
        // intrinsic bounds and routes through the styled setCompoundDrawables.
        setCompoundDrawablesWithIntrinsicBounds(
            if (leftResId != 0) ContextCompat.getDrawable(context, leftResId) else null,
            if (topResId != 0) ContextCompat.getDrawable(context, topResId) else null,
            if (rightResId != 0) ContextCompat.getDrawable(context, rightResId) else null,
            if (bottomResId != 0) ContextCompat.getDrawable(context, bottomResId) else null
        )
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (start != 0) ContextCompat.getDrawable(context, start) else null,
            if (top != 0) ContextCompat.getDrawable(context, top) else null,
            if (end != 0) ContextCompat.getDrawable(context, end) else null,
            if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null
        )
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val current = this.text
        super.setText(text, type)
        // A changed label changes the text width that onLayout uses to centre icons, so a new
        // layout is requested unless a layout pass is already running.
        if (current != text && !isInLayout) {
            requestLayout()
        }
    }

    fun setLabelVisibility(fit: Boolean) {
        if (!fit) {
            text = ""
        } else {
            text = originalText
        }
    }

    /**
     * Measures the current text, not originalText, so after setLabelVisibility(false) the empty
     * label has width 0 and fits any maxWidth of 0 or more.
     */
    fun doesLabelFit(maxWidth: Int): Boolean {
        if (TextUtils.isEmpty(text)) {
            textBounds.setEmpty()
        } else {
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        }
        return textBounds.width() <= maxWidth
    }

    /**
     * Runs after every property initializer above, so originalText and both bounds rects already
     * exist when the setter fires.
     */
    init {
        attributes = NetflixButtonAttributes.fromAttributeSet(context, attrs)
    }
}
