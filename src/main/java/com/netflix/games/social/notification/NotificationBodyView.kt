/*
 * A notification popup view with one body text, shown while the text is set and hidden while it is
 * null.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.databinding.SocialNotificationBatchedBinding as NotificationBodyViewBinding
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * A [NotificationsView] that shows a body text.
 */
class NotificationBodyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    /**
     * Passing this view as parent adds the inflated layout to it at construction.
     */
    private val binding: NotificationBodyViewBinding =
            NotificationBodyViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null hides the body with GONE so it takes no layout space, and the old text is left in the
     * widget.
     */
    var body: String? = null
        set(value) {
            field = value
            value?.run {
                binding.body.setText(this)
                binding.body.visibility = View.VISIBLE
            } ?: run {
                binding.body.visibility = View.GONE
            }
        }
}
