/*
 * Wraps ViewFlipper so that an IllegalArgumentException thrown while detaching is caught and
 * logged instead of propagating.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

import com.netflix.mediaclient.Log

import unnamed.StringTable6

class SafeViewFlipper : ViewFlipper {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: IllegalArgumentException) {
            Log.e("nf-ui", StringTable6.getString(1468))
            // Stops flipping because the superclass detach handling did not finish.
            stopFlipping()
        }
    }

    companion object
}
