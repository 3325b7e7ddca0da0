/*
 * Draws one drawable onto a host view as a NetflixImageView layer, keeping its callback, tint,
 * state, hotspot and layout direction in step with that view. Bounds are computed lazily. Setting
 * the drawable or a measure pass marks them dirty, and the next draw places the drawable by
 * gravity and caches the result. The host must forward its measure, drawable-state, hotspot, jump
 * and verifyDrawable calls here. Only then does the drawable receive the view's state and have its
 * invalidations accepted.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.LogTag as CompositeMetrics
import unnamed.SetRollingLogStrings

class DrawableLayer(private val view: View, private val insidePadding: Boolean = true) : NetflixImageView.Layer {

    companion object : CompositeMetrics(SetRollingLogStrings.getText(1390))

    /**
     * Starts true so the first draw computes bounds; only draw clears it.
     */
    private var boundsDirty = true
    private val containerRect = Rect()
    private val resolvedBounds = Rect()

    /**
     * The primary drawable
     */
    var drawable: Drawable? = null
        set(v) {
            if (field != v) {
                field?.let {
                    // un-bind from a view, remove callback
                    it.callback = null
                    // Drops any callbacks the old drawable scheduled on the view.
                    view.unscheduleDrawable(it)
                }
                field = v
                field?.let {
                    it.setTintList(tintList)
                    it.setTintMode(tintMode)
                    it.callback = view
                    if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                        // drawable layout direction support
                        it.layoutDirection = view.layoutDirection
                    }
                }
                // Pushes the view's current drawable state to the new drawable. It also forces a
                // layout so that its bounds are rebuilt at the next draw.
                drawableStateChanged()
                boundsDirty = true
                view.requestLayout()
            }
        }

    /**
     * Tint color applied to the primary drawable
     */
    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintList(tintList)
            }
        }

    /**
     * Tint mode applied to the primary drawable
     */
    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintMode(tintMode)
            }
        }

    /**
     * The gravity of the primary drawable
     * @see Gravity
     */
    var gravity: Int = Gravity.FILL
        set(v) {
            if (field != v) {
                var value = v
                // Example: CENTER_VERTICAL has no horizontal bits, so START is added and the
                // vertical bits are kept. FILL already has both sets of bits and stays unchanged.
                if (value and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                    //no horizontal gravity set - add default
                    value = value or Gravity.START
                }
                field = if (value and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                    //no vertical gravity set - add default
                    value or Gravity.TOP
                } else {
                    value
                }
                // The new gravity reaches the cached bounds only once they are next marked dirty,
                // for example by onMeasured after this layout.
                if (drawable != null) {
                    view.requestLayout()
                }
            }
        }

    /**
     * Stored direction, starting from the view's direction at construction.
     */
    private var layoutDirectionValue: Int = view.layoutDirection
    /**
     * Reports the drawable's own direction when that is supported and a drawable is set, and the
     * stored value otherwise.
     */
    override fun getLayoutDirection(): Int {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            // drawable layout direction support
            val drawable = drawable
            if (drawable != null) {
                return drawable.layoutDirection
            }
        }
        return layoutDirectionValue
    }

    override fun setLayoutDirection(value: Int) {
        layoutDirectionValue = value
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            drawable?.layoutDirection = value
        }
    }


    /**
     * Draw the layer
     */
    override fun draw(canvas: Canvas) {
        val d = drawable ?: return
        if (boundsDirty) {
            boundsDirty = false
            // When insidePadding is true, the container is the whole view including its padding.
            // When it is false, the container is inset by the padding.
            if (insidePadding) {
                containerRect.set(0, 0, view.width, view.height)
            } else {
                containerRect.set(
                    view.paddingLeft,
                    view.paddingTop,
                    view.width - view.paddingRight,
                    view.height - view.paddingBottom
                )
            }
            // Example: a 48x48 drawable with CENTER gravity in a 200x100 container gets bounds
            // 76,26 to 124,74. START and END are resolved with the view's own direction, not this
            // layer's.
            Gravity.apply(
                gravity,
                d.intrinsicWidth,
                d.intrinsicHeight,
                containerRect,
                resolvedBounds,
                view.layoutDirection
            )
            d.bounds = resolvedBounds
        }
        d.draw(canvas)
    }

    /**
     * Notify the layer of [View.drawableHotspotChanged]
     */
    override fun drawableHotspotChanged(x: Float, y: Float) {
        drawable?.setHotspot(x, y)
    }

    /**
     * Notify the layer of [View.drawableStateChanged]
     */
    override fun drawableStateChanged() {
        drawable?.let {
            // Only stateful drawables are given the view's state array.
            if (it.isStateful) {
                it.state = view.drawableState
            }
        }
    }

    /**
     * Notify the layer of [View.jumpDrawablesToCurrentState]
     */
    override fun jumpDrawablesToCurrentState() {
        drawable?.jumpToCurrentState()
    }

    /**
     * Notify the layer of [View.onMeasure]
     */
    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        // The size may have changed, so the next draw recomputes the bounds.
        boundsDirty = true
    }

    /**
     * Check if the layer drawable is who
     */
    override fun verifyDrawable(who: Drawable) = who === drawable
}
