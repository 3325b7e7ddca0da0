/*
 * Builds a button background as a ripple in rippleColor over a GradientDrawable with the corner
 * radius, fill and stroke. With borderlessRipple the content is null and no mask is given, so the
 * ripple is not clipped to a shape.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/** A [NetflixTextButton]'s background: its rounded, stroked shape under the ripple (no shape when borderless). */
class NetflixButtonDrawable(attributes: NetflixButtonAttributes) : RippleDrawable(
    ColorStateList.valueOf(attributes.rippleColor),
    if (attributes.borderlessRipple) null else shapeOf(attributes),
    null,
) {
    private companion object {
        /**
         * It lives in the companion because it is called in the superclass constructor's
         * arguments, before any instance exists.
         */
        fun shapeOf(attributes: NetflixButtonAttributes) = GradientDrawable().apply {
            cornerRadius = attributes.cornerRadius.toFloat()
            color = attributes.buttonColor
            // With the default width of 0 no stroke is visible.
            setStroke(attributes.strokeWidth, attributes.strokeColor)
        }
    }
}
