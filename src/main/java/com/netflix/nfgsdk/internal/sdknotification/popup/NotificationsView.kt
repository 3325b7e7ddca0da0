package com.netflix.nfgsdk.internal.sdknotification.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

/**
 * The base class of notification views.
 * This defines a common set of appearance rules for them and basic animation methods.
 */
abstract class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar), attrs, defStyleAttr) {
    init {
        // 5dp is converted with system display metrics, not this context's, then truncated to
        // whole pixels. For example, density 2.75 gives 13.75, which becomes 13.
        translationZ = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5.0f,
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()
        background = MaterialShapeDrawable(
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(R.dimen.achievement_notification_corner_radius),
                )
                .build()
        ).apply {
            // These open getters run during base-class construction, before a subclass's own
            // properties are set. Overrides must not depend on them.
            setTint(getBackgroundColor())
            // Draws the compat shadow on every API level, not only where native elevation shadows
            // are missing.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5.0f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
            setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.0f,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat(),
                getBackgroundBorderColor()
            )
            // FILL_AND_STROKE paints both the tinted fill and the 1dp border stroke.
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
    }

    /**
     * Makes view to slide into visibility giving [startX] and [startY] values as start coordinates or leaving current coordinates it [startX]/[startY] are null.
     * Sliding duration is set by [animationDuration] parameter and [endListener] can be used to setup code to execute after the end of the animation.
     */
    fun animationIn(
        animationDuration: Long,
        startX: Int? = null,
        startY: Int? = null,
        endListener: (() -> Unit)? = null,
    ) {
        if (startX != null) translationX = startX.toFloat()
        if (startY != null) translationY = startY.toFloat()
        // Cancel any running slide so an in and an out animation do not drive the translation
        // together. It comes before the view is shown, as a cancelled slide-out hides the view.
        animate().cancel()
        visibility = View.VISIBLE
        animate().let {
            it.translationX(0f)
            it.translationY(0f)
            it.interpolator = AccelerateDecelerateInterpolator()
            it.duration = animationDuration
            // animate() returns the same animator each time, so a listener stays attached across
            // calls. It is cleared at the end so a later call without endListener does not fire an
            // old callback.
            if (endListener != null) it.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        it.setListener(null)
                        endListener()
                    }
                }
            )
            it.start()
        }
    }

    /**
     * Makes view to slide out of visibility to provide [endX] and [endY] coordinates or leave current values if they are null.
     * Sliding duration is set by [animationDuration] parameter and [endListener] can be used to setup code to execute after the end of the animation.
     */
    fun animationOut(
        animationDuration: Long,
        endX: Int? = null,
        endY: Int? = null,
        endListener: (() -> Unit)? = null,
    ) {
        animate().cancel()
        animate().let {
            if (endX != null) it.translationX(endX.toFloat())
            if (endY != null) it.translationY(endY.toFloat())
            it.interpolator = AccelerateDecelerateInterpolator()
            it.duration = animationDuration
            it.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // INVISIBLE, not GONE, keeps the view's layout space after it slides out.
                        visibility = View.INVISIBLE
                        it.setListener(null)
                        endListener?.invoke()
                    }
                }
            )
            it.start()
        }
    }

    /**
     * Redefine to adjust background color for your derived class.
     */
    @ColorInt
    protected open fun getBackgroundColor(): Int {
        return ContextCompat.getColor(context, R.color.hawkins_surface_background_color_dark_darktheme)
    }

    /**
     * Redefine to adjust background border color for your derived class.
     */
    @ColorInt
    protected open fun getBackgroundBorderColor(): Int {
        return ContextCompat.getColor(context, R.color.hawkins_surface_border_color_lighter)
    }
}
