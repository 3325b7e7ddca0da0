/*
 * Records a view's padding and margins at one moment, so that later inset handling can start again
 * from these values each time. from() reads whatever values are current when it is called.
 */
package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup

/** A view's padding and margins as they were before window insets were added to them. */
class ViewBounds(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
) {
    fun left() = left
    fun top() = top
    fun right() = right
    fun bottom() = bottom
    fun leftMargin() = leftMargin
    fun topMargin() = topMargin
    fun rightMargin() = rightMargin
    fun bottomMargin() = bottomMargin

    companion object {
        @JvmStatic
        fun from(view: View): ViewBounds {
            // Layout params without margins, or no params yet, give zero margins.
            val margins = view.layoutParams as? ViewGroup.MarginLayoutParams
            // Order is padding left, top, right, bottom, then the margins in the same order;
            // ViewSpacing.toBounds depends on this order.
            return ViewBounds(
                view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom,
                margins?.leftMargin ?: 0, margins?.topMargin ?: 0, margins?.rightMargin ?: 0, margins?.bottomMargin ?: 0,
            )
        }
    }
}
