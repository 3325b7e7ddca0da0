/*
 * A FrameLayout that clips neither to its bounds nor to its padding, so a child animated outside
 * its area is still drawn.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ClippingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    init {
        clipChildren = false
        clipToPadding = false
    }
}
