package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.nfgsdk.R

/** The close icon the SDK's screens show (written from its caller, the menu fragment). */
object CloseIconUtils {
    @JvmStatic
    fun iconResId(context: Context): Int = R.drawable.ic_hawkins_x_standard
}
