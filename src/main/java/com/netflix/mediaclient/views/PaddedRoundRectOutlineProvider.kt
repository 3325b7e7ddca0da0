package com.netflix.mediaclient.views

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/** Creates a round rectangle outline respecting paddings of the view
 * and scales with its size. */
internal class PaddedRoundRectOutlineProvider :
    ViewOutlineProvider() {
  /**
   * One Rect is reused on every outline pass instead of allocating a new one each time.
   */
  @JvmField
  val rect = Rect()
  override fun getOutline(view: View, outline: Outline) {
    rect.top = view.paddingTop
    rect.left = view.paddingLeft
    rect.right = view.measuredWidth - view.paddingRight
    rect.bottom = view.measuredHeight - view.paddingBottom
    // (h + h) / 4 equals h / 2, so the ends are full semicircles; a height of 40 gives a radius of
    // 20.
    outline.setRoundRect(rect, (rect.height() + rect.height()) / 4F)
  }
}
