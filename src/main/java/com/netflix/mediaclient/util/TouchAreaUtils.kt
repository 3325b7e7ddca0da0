package com.netflix.mediaclient.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Touch areas, written from its callers (the sign-in form's fields). */
object TouchAreaUtils {
    /** Makes [child]'s touch area, inside [parent], at least [minSize] pixels each way. */
    @JvmStatic
    fun expandTouchArea(parent: View, child: View, minSize: Int) {
        parent.post {
            val rect = Rect()
            child.getHitRect(rect)
            val extraWidth = (minSize - rect.width()).coerceAtLeast(0) / 2
            val extraHeight = (minSize - rect.height()).coerceAtLeast(0) / 2
            rect.inset(-extraWidth, -extraHeight)
            parent.touchDelegate = TouchDelegate(rect, child)
        }
    }
}
