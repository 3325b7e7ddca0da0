/*
 * A notification view that inflates its layout into itself and exposes title and body strings.
 * Each setter writes the text and shows or hides its row.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.databinding.AchievementNotificationsBinding as AchievementNotificationBinding
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class AchievementNotificationView @JvmOverloads constructor(
    context: Context,
    attrsSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : NotificationsView(context, attrsSet, defStyleAttrs) {

    lateinit var binding: AchievementNotificationBinding

    init {
        // Passing this as the parent attaches the inflated children directly to this view.
        binding = AchievementNotificationBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Null sets the title row to GONE, so it takes no space; any other value sets the text and
     * makes the row visible.
     */
    var title: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.title.text = value
                binding.title.visibility = View.VISIBLE
            } else {
                binding.title.visibility = View.GONE
            }
        }

    /**
     * Follows the same null rule as title, applied to the body row.
     */
    var body: String? = null
        set(body) {
            field = body
            if (body != null) {
                binding.body.text = body
                binding.body.visibility = View.VISIBLE
            } else {
                binding.body.visibility = View.GONE
            }
        }
}
