package com.netflix.mediaclient.util

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

/** The pixels [dp] takes on this device's display (written from its callers, the compose carousels). */
fun dpToPx(dp: Dp): Float = dp.value * Resources.getSystem().displayMetrics.density
