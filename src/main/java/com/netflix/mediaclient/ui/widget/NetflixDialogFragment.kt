package com.netflix.mediaclient.ui.widget

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The SDK's dialog screens (sign-in, sign-up, confirm trial, account found, welcome), written from
 * their calls: a width as a share of the screen up to a maximum, and the end of the host screen's
 * render once the dialog shows instead.
 */
open class NetflixDialogFragment : AppCompatDialogFragment() {

    /** Sizes [fragment]'s dialog window to [percent] of the screen's width, at most [maxWidthDp]. */
    fun setWidthPercent(fragment: DialogFragment, percent: Int, maxWidthDp: Int) {
        val metrics = fragment.resources.displayMetrics
        val width = minOf(metrics.widthPixels * percent / 100, (maxWidthDp * metrics.density).toInt())
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setWidthPercent(percent: Int, maxWidthDp: Int) = setWidthPercent(this, percent, maxWidthDp)

    /** The host screen has rendered what it shows: this dialog. */
    fun endNavigateSession() {
        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(RenderCompletionReason.SUCCESS)
    }
}
