/*
 * A notification popup with a title, a body and an avatar; each text setter switches its widget's
 * visibility, while the avatar setter only loads a new image.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.databinding.SocialNotificationBinding as NotificationPopupViewBinding
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * A [NotificationsView] that shows a title, a body and an avatar image.
 */
class NotificationPopupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    /**
     * Passing this view as parent adds the inflated layout to it at construction.
     */
    private val binding: NotificationPopupViewBinding =
            NotificationPopupViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null hides the title with GONE so it takes no layout space.
     */
    var title: String? = null
        set(value) {
            field = value
            value?.run {
                binding.title.setText(this)
                binding.title.visibility = View.VISIBLE
            } ?: run {
                binding.title.visibility = View.GONE
            }
        }

    /**
     * Same rule as the title: text shows the body, and null hides it.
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

    /**
     * Null changes neither the current image nor its visibility, so clearing the URL leaves the
     * last picture shown.
     */
    var avatarUrl: String? = null
        set(value) {
            field = value
            value?.run {
                binding.avatar.showImage(this)
            }
        }
}
