package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.nfgsdk.R

/**
 * A popup the SDK shows over the game's activity (access button, notifications): a subclass
 * builds its content in [updateContentView]; [show] places it at a screen corner, inset by the
 * margins.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {

    /** Where the popup was last shown. */
    data class PopupWindowLocation(val gravity: Int)

    var popupWindowLocation = PopupWindowLocation(DEFAULT_GRAVITY)
        private set

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Touches outside the popup go on to the game.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Builds or refreshes the content view; with no content view the popup is not shown. */
    abstract fun updateContentView(context: Context)

    open fun getHorizontalMargin(gravity: Int): Int =
        contentView?.resources?.getDimensionPixelSize(R.dimen.netflix_popup_window_margin) ?: 0

    open fun getVerticalMargin(gravity: Int): Int =
        contentView?.resources?.getDimensionPixelSize(R.dimen.netflix_popup_window_margin) ?: 0

    /** Shows the popup over [activity] at [gravity]; an activity that is going away gets none. */
    fun show(activity: Activity, gravity: Int = DEFAULT_GRAVITY) {
        if (activity.isFinishing || activity.isDestroyed) return
        popupWindowLocation = PopupWindowLocation(gravity)
        updateContentView(activity)
        if (contentView == null) return
        val parent = activity.window.decorView
        if (isShowing) {
            update(getHorizontalMargin(gravity), getVerticalMargin(gravity), -1, -1)
        } else {
            showAtLocation(parent, gravity, getHorizontalMargin(gravity), getVerticalMargin(gravity))
        }
    }

    companion object {
        const val DEFAULT_GRAVITY = Gravity.TOP or Gravity.RIGHT
    }
}
