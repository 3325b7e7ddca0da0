/*
 * Shows the in-game menu button as a popup pinned to a screen corner, with content only for a
 * logged-in user. show() sets the animation style and user agent, turns the corner into a gravity
 * and hands off to the base show; updateContentView builds or reuses a left- or right-aligned
 * view, wires its click to the menu callback and the parental gate, and gives the view the user
 * agent.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewLeftAligned
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewRightAligned

abstract class GameMenuButtonPopupWindow(
    context: Context,
    val onShowPopupDialog: () -> Unit,
    val onMenuButtonClicked: () -> Unit
) : NetflixPopupWindow(context) {

    private var userAgent: UserAgent? = null

    override fun updateContentView(context: Context) {
        // With no user agent or a logged-out user nothing is built, so contentView stays as it
        // was.
        userAgent?.takeIf { it.isUserLoggedIn() }?.let {
            // An existing view is reused; otherwise the LEFT bit of the gravity picks the side,
            // e.g. BOTTOM or LEFT from Location.BottomLeft gives the left-aligned view, while a
            // RIGHT gravity fails the test and gives the right-aligned one.
            contentView = contentView ?: if ((popupWindowLocation.gravity and Gravity.LEFT) == Gravity.LEFT) {
                GameMenuButtonViewLeftAligned(context)
            } else {
                GameMenuButtonViewRightAligned(context)
            }
            (contentView as GameMenuButtonView).apply {
                setOnClickListener {
                    onMenuButtonClicked()
                    PlayerGateDialogActivity.showIfConfigured(
                        it.context,
                        PlayerGateLocation.IN_GAME_MENU,
                        sessionKey = NetflixActivitySessionKeyGenerator.generate("inGameMenuParentalGateActivity")
                    )
                }
                // Here this is the view, so its userAgent setter runs and loads the avatar and
                // welcome header.
                this.userAgent = it
                if (shouldShowWelcomeText) {
                    showAnimateWelcomeText()
                }
                // Posted, so the shared flag clears after this update and later windows skip the
                // welcome animation until reset().
                post { shouldShowWelcomeText = false }
            }
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The show callback fires only when there is content, so a logged-out user triggers
        // nothing.
        if (contentView != null) {
            onShowPopupDialog()
        }
    }

    override fun dismiss() {
        (contentView as? GameMenuButtonView)?.setOnClickListener(null)
        super.dismiss()
    }

    fun show(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location,
        animate: Boolean
    ) {
        if (animate) {
            // Zero turns off the window animation.
            animationStyle = menuAccessAnimatedStyle
        } else {
            animationStyle = 0
        }
        // Stored before showing so updateContentView can read it.
        this.userAgent = userAgent

        val gravity = when (location) {
            Location.BottomLeft -> Gravity.BOTTOM or Gravity.LEFT
            Location.BottomRight -> Gravity.BOTTOM or Gravity.RIGHT
            Location.TopLeft -> Gravity.TOP or Gravity.LEFT
            Location.TopRight -> Gravity.TOP or Gravity.RIGHT
        }

        show(activity, gravity)
    }

    abstract val menuAccessAnimatedStyle: Int

    val isHeaderTextShowing: Boolean
        get() = (contentView as? GameMenuButtonView)?.isHeaderTextVisible ?: false

    companion object {
        // The welcome text is animated only on the first content update until reset() is called.
        private var shouldShowWelcomeText = true

        fun reset() {
            shouldShowWelcomeText = true
        }
    }
}
