/*
 * Menu button view that shows the profile avatar and a welcome header. Assigning userAgent fills
 * both from the current profile, and showAnimateWelcomeText reveals the header and then hides it
 * after three seconds; subclasses provide the two child views from their own layouts.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ContextUtils
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import unnamed.StringTableAdapterB

abstract class GameMenuButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    /**
     * On each assignment it caches the profile guid if logged in and stops if there is no current
     * profile or the activity is finishing; otherwise it loads the avatar and header, and any
     * exception is logged, not thrown.
     */
    var userAgent: UserAgent? = null
        set(value) {
            val logTag = StringTableAdapterB.getString(13699)
            field = value

            value?.takeIf { it.isUserLoggedIn() }?.let {
                currentProfileGuid = it.getCurrentProfileGuid()
            }

            val currentProfile = value?.getCurrentProfile() ?: return

            try {
                if (ContextUtils.isActivityFinishingOrDestroyed(context)) {
                    Log.d(logTag, "updateView: activity finishing or destroyed")
                    return
                }

                context?.let {
                    Glide.with(it)
                        .load(currentProfile.avatarUrl)
                        .into(avatar)

                    // A null or blank fullHandle falls back to profileName, e.g. " " gives
                    // profileName.
                    val profileName = currentProfile.fullHandle?.takeIf { it.isNotBlank() }
                        ?: currentProfile.profileName
                    // The text is read from the localized context's resources and parsed as HTML.
                    headerText.text = Html.fromHtml(LocalizationUtils.getLocalizedContext(it).resources.getString(R.string.welcome_header, profileName), Html.FROM_HTML_MODE_LEGACY)
                    // Accessibility reads the same welcome text.
                    contentDescription = headerText.text
                    requestLayout()
                }
            } catch (o: Exception) {
                Log.e(logTag, "updateView: $o")
            }
        }

    abstract var headerText: TextView

    abstract var avatar: ImageView

    private var currentProfileGuid: String?=null

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(context, R.color.netflix_button_background)
    }

    fun showAnimateWelcomeText() {
        headerText.visibility = View.VISIBLE
        // After ANIMATE_COLLAPSE_TIME_MS, 3000 ms, the header collapses to GONE.
        postDelayed({ headerText.visibility = View.GONE }, ANIMATE_COLLAPSE_TIME_MS)
    }

    val isHeaderTextVisible: Boolean
        get() = headerText.visibility == View.VISIBLE

    companion object {
        const val TAG = "GamesMenuView"
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f
        const val ANIMATE_COLLAPSE_TIME_MS: Long = 3000
    }

}
