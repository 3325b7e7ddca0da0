package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /**
     * A tinted copy of [drawable], bounded to [size] x [size] pixels (its own size when [size] is
     * 0); null stays null.
     */
    @JvmStatic
    fun applyIconStyle(drawable: Drawable?, color: ColorStateList, size: Int): Drawable? {
        drawable ?: return null
        val icon = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(icon, color)
        if (size > 0) {
            icon.setBounds(0, 0, size, size)
        } else {
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        }
        return icon
    }
}
