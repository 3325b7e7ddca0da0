/*
 * Holds an achievement notification whose title and body properties each drive one view of the
 * binding inflated into it at construction, so both can be set right after the view is created.
 */
package com.netflix.nfgsdk.internal.d.a.c.e

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.databinding.diff
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/** Notification view showing an achievement title and body. */
internal class AchievementNotification @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NotificationsView(context, attrs, defStyleAttr) {
  @JvmField
  var binding: diff = diff.set(LayoutInflater.from(context), this)

  var title: String? = null
    set(value) {
      field = value
      // A non-null title shows its text; null hides the view with GONE so it takes no layout
      // space.
      if (value != null) {
        binding.diff.text = value
        binding.diff.visibility = View.VISIBLE
      } else {
        binding.diff.visibility = View.GONE
      }
    }

  var body: String? = null
    set(value) {
      field = value
      if (value != null) {
        binding.putMetric.text = value
        binding.putMetric.visibility = View.VISIBLE
      } else {
        binding.putMetric.visibility = View.GONE
      }
    }
}
