package com.netflix.mediaclient.util

import android.view.View

/** The menu fragment's name for [applyInsets]: window insets added to the view's own spacing. */
object ViewSpacingUtils {
    @JvmStatic
    fun applySpacing(
        view: View,
        padStart: Boolean,
        padEnd: Boolean,
        padTop: Boolean,
        padBottom: Boolean,
        marginStart: Boolean,
        marginEnd: Boolean,
        marginBottom: Boolean,
        spacing: () -> ViewSpacing,
    ) = view.applyInsets(padStart, padEnd, padTop, padBottom, marginStart, marginEnd, marginBottom, bounds = { spacing().toBounds() })
}
