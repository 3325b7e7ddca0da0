package com.netflix.nfgsdk.internal.d.a.c.e

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A [FrameLayout] that does not clip its children or clip to its padding. */
internal class UnclippedFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Lets the notification draw outside these bounds while translated during its slide in and out.
   */
  init {
    clipChildren = false
    clipToPadding = false
  }
}
