/*
 * Rewrites a pair of measure specs in place so that a view's size follows a width-to-height ratio.
 * Callers put their incoming width and height specs into a Spec, call updateMeasureSpec, and then
 * read the values back. Each call changes at most one dimension. Height is derived when its layout
 * param is 0 or wrap-content; otherwise width is derived when its param is.
 */
package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

object AspectRatioMeasure {

    /**
     * Both fields hold packed View.MeasureSpec ints, not raw pixel sizes.
     */
    class Spec {
        var height: Int = 0
        var width: Int = 0
    }

    fun updateMeasureSpec(
        spec: Spec,
        aspectRatio: Float?,
        layoutParams: ViewGroup.LayoutParams?,
        widthPadding: Int,
        heightPadding: Int
    ) {
        // A null ratio, a zero or negative ratio, or missing layout params leave both specs
        // unchanged.
        if(aspectRatio != null && !(aspectRatio <= 0f) && layoutParams != null) {
            if(layoutParams.height == 0 || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                val widthSize = View.MeasureSpec.getSize(spec.width) - widthPadding
                // Example: a width spec of size 400 with widthPadding 20 and ratio 1.9 gives 380 /
                // 1.9 = 200, plus a heightPadding of 10 gives 210. resolveSize then fits 210 to
                // the incoming height spec's mode and size before the result is packed as EXACTLY.
                val measuredHeight = widthSize / aspectRatio + heightPadding
                spec.height = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(
                        measuredHeight.toInt(),
                        spec.height
                    ), View.MeasureSpec.EXACTLY
                )
            } else if(layoutParams.width == 0 || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                val heightSize = View.MeasureSpec.getSize(spec.height) - heightPadding
                // This is the mirror case: the content height times the ratio, plus the width
                // padding, becomes the width spec.
                val measuredWidth = heightSize * aspectRatio + widthPadding
                spec.width = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(
                        measuredWidth.toInt(),
                        spec.width
                    ), View.MeasureSpec.EXACTLY
                )
            }
        }
    }

}
