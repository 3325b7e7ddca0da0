/*
 * Makes a view make room for the system bars and display cutout by adding the window insets to its
 * padding, its margins or both. applyInsets reads the view's base bounds, which a view tag keeps
 * after the first call. It then installs a listener that recomputes every side from that base each
 * time insets arrive, and requests an insets pass. applyInsetsToView maps start and end to left
 * and right by layout direction. It returns the insets without consuming them.
 */
@file:JvmName("WindowInsetsPadder")

package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R

/**
 * Semi-transparent dark gray with alpha 128 of 255, about half opacity.
 */
val defaultColor = Color.argb(128, 0x1b, 0x1b, 0x1b)
/**
 * The first ViewBounds snapshot is stored in the view's tag and reused, so later calls start from
 * the original bounds, not from values that already include insets.
 */
private fun View.boundsOf(): ViewBounds {
    return getTag(R.id.andsdk_base_bounds_view_tag) as? ViewBounds
        ?: ViewBounds.from(this).also { setTag(R.id.andsdk_base_bounds_view_tag, it) }
}

fun View.applyInsets(
    padStart: Boolean = false,
    padEnd: Boolean = false,
    padTop: Boolean = false,
    padBottom: Boolean = false,
    marginStart: Boolean = false,
    marginEnd: Boolean = false,
    marginBottom: Boolean = false,
    type: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    bounds: () -> ViewBounds = { this.boundsOf() }
) {
    // Read once, before the listener is set, so each dispatch adds the insets to the same base.
    // Example: top padding 16 with a top inset of 24 gives 40 every time, never 64.
    val bounds = bounds()
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        applyInsetsToView(
            type,
            padStart,
            padEnd,
            padTop,
            padBottom,
            bounds,
            marginStart,
            marginEnd,
            false,
            marginBottom,
            view,
            insets
        )
    }
    // Asks for an insets pass so the new listener runs even if insets were already sent to this
    // view.
    this.requestApplyInsets()
}

private fun applyInsetsToView(
    type: Int,
    padStart: Boolean,
    padEnd: Boolean,
    padTop: Boolean,
    padBottom: Boolean,
    originalPadding: ViewBounds,
    marginStart: Boolean,
    marginEnd: Boolean,
    marginTop: Boolean,
    marginBottom: Boolean,
    view: View,
    windowInsets: WindowInsetsCompat
): WindowInsetsCompat {
    val insets = windowInsets.getInsets(type)
    if (padStart || padEnd || padTop || padBottom) {
        // Start/end map to left/right in LTR and swap in RTL.
        val paddingStart = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) padStart else padEnd
        val paddingEnd = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) padEnd else padStart
        view.setPadding(
            originalPadding.left() + if (paddingStart) insets.left else 0,
            originalPadding.top() + if (padTop) insets.top else 0,
            originalPadding.right() + if (paddingEnd) insets.right else 0,
            originalPadding.bottom() + if (padBottom) insets.bottom else 0
        )
    }

    if (marginStart || marginEnd || marginTop || marginBottom) {
        // The cast requires the parent's layout params to be MarginLayoutParams. Any other type
        // throws ClassCastException here.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val startMargin = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) marginStart else marginEnd
        val endMargin = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) marginEnd else marginStart
        layoutParams.topMargin = originalPadding.topMargin() + if (marginTop) insets.top else 0
        layoutParams.bottomMargin = originalPadding.bottomMargin() + if (marginBottom) insets.bottom else 0
        layoutParams.leftMargin = originalPadding.leftMargin() + if (startMargin) insets.left else 0
        layoutParams.rightMargin = originalPadding.rightMargin() + if (endMargin) insets.right else 0
        // Assigning the params back makes the view apply the changed margins.
        view.layoutParams = layoutParams
    }
    // The insets are passed on unconsumed, so child views still receive them.
    return windowInsets
}
