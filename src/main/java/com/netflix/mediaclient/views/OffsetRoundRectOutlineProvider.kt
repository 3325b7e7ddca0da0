package com.netflix.mediaclient.views

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/** Round rectangle outline whose top or bottom edge can be moved out of the
 * view by the radius, so the corners on that side are not rounded. */
internal class OffsetRoundRectOutlineProvider(
  private val hideTopCorners: Boolean,
  private val radius: Int,
  private val hideBottomCorners: Boolean
) : ViewOutlineProvider() {
  @JvmField
  val rect = Rect()
  override fun getOutline(view: View, outline: Outline) {
    val bottom = view.measuredHeight - view.paddingBottom
    // Raising the top by radius moves the rounded top corners out of the view; padding 0 and
    // radius 12 give a top of -12.
    rect.top = if (hideTopCorners) view.paddingTop - radius else view.paddingTop
    rect.left = view.paddingLeft
    rect.right = view.measuredWidth - view.paddingRight
    // Likewise, the bottom edge is pushed down by radius so only the top corners stay rounded.
    rect.bottom = if (hideBottomCorners) bottom + radius else bottom
    outline.setRoundRect(rect, radius.toFloat())
  }
}
