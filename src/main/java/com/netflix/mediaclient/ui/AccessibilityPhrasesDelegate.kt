package com.netflix.mediaclient.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Adds a click action label and a hint text to a view's accessibility node info.
 * @property actionLabel Label of the click action; no action is added when null.
 * @property hintText Hint text of the view; left unchanged when null.
 */
class AccessibilityPhrasesDelegate(
    private val actionLabel: String?,
    private val hintText: String?,
) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The default node info is filled first, so the label and hint are added on top of it.
        super.onInitializeAccessibilityNodeInfo(host, info)
        actionLabel?.let {
            // Uses the standard click id, so the label names the view's click action rather than
            // adding a custom action.
            val action =
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    it
                )
            info.addAction(action)
        }
        hintText?.let {
            info.hintText = it
        }
    }
}
