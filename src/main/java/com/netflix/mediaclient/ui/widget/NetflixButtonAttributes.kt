/*
 * Holds how a button is drawn, with defaults of a transparent stroke, white fill, black text and
 * icon, zero sizes and a bounded ripple. Both factories obtain a TypedArray, map it through from
 * and recycle it in a finally block. from keeps the default for each attribute the source leaves
 * unset. NetflixButtonDrawable consumes the result.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.netflix.nfgsdk.R

/** How a [NetflixTextButton] is drawn: colours, corner, stroke, icon size and ripple (R.styleable.NetflixButton). */
data class NetflixButtonAttributes(
    val strokeColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT),
    val buttonColor: ColorStateList = ColorStateList.valueOf(Color.WHITE),
    val textColor: ColorStateList = ColorStateList.valueOf(Color.BLACK),
    val iconColor: ColorStateList = ColorStateList.valueOf(Color.BLACK),
    val iconCentered: Boolean = false,
    val rippleColor: Int = DEFAULT_RIPPLE_COLOR,
    val cornerRadius: Int = 0,
    val strokeWidth: Int = 0,
    val iconSize: Int = 0,
    val borderlessRipple: Boolean = false,
) {
    companion object {
        private const val DEFAULT_RIPPLE_COLOR = 0x33000000

        /** From the view's XML attributes, over the theme's netflixTextViewStyle. */
        fun fromAttributeSet(context: Context, attrs: AttributeSet?): NetflixButtonAttributes {
            // The default style comes from the theme attribute netflixTextViewStyle, with no
            // fallback style resource (0). Values set in the XML override it.
            val a = context.obtainStyledAttributes(attrs, R.styleable.NetflixButton, R.attr.netflixTextViewStyle, 0)
            try {
                return from(a)
            } finally {
                // The array is recycled even when mapping throws.
                a.recycle()
            }
        }

        fun fromStyle(context: Context, @StyleRes styleResId: Int): NetflixButtonAttributes {
            // Only the style resource's own values are read here, with no XML attributes or theme
            // default.
            val a = context.obtainStyledAttributes(styleResId, R.styleable.NetflixButton)
            try {
                return from(a)
            } finally {
                a.recycle()
            }
        }

        private fun from(a: TypedArray): NetflixButtonAttributes {
            // Each getter falls back to this instance's value. For example, a style setting only
            // netflixButtonCornerRadius to 8dp gives a cornerRadius of 24 px at density 3, and
            // every other field keeps its default.
            val defaults = NetflixButtonAttributes()
            return NetflixButtonAttributes(
                strokeColor = a.getColorStateList(R.styleable.NetflixButton_netflixButtonStrokeColor) ?: defaults.strokeColor,
                buttonColor = a.getColorStateList(R.styleable.NetflixButton_netflixButtonColor) ?: defaults.buttonColor,
                textColor = a.getColorStateList(R.styleable.NetflixButton_netflixButtonTextColor) ?: defaults.textColor,
                iconColor = a.getColorStateList(R.styleable.NetflixButton_netflixButtonIconColor) ?: defaults.iconColor,
                iconCentered = a.getBoolean(R.styleable.NetflixButton_netflixButtonIconCentered, defaults.iconCentered),
                rippleColor = a.getColor(R.styleable.NetflixButton_netflixButtonRippleColor, defaults.rippleColor),
                cornerRadius = a.getDimensionPixelSize(R.styleable.NetflixButton_netflixButtonCornerRadius, defaults.cornerRadius),
                strokeWidth = a.getDimensionPixelSize(R.styleable.NetflixButton_netflixButtonStrokeWidth, defaults.strokeWidth),
                iconSize = a.getDimensionPixelSize(R.styleable.NetflixButton_netflixButtonIconSize, defaults.iconSize),
                borderlessRipple = a.getBoolean(R.styleable.NetflixButton_netflixButtonBorderlessRipple, defaults.borderlessRipple),
            )
        }
    }
}
