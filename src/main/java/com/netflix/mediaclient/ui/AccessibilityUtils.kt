package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Accessibility helpers of the SDK's views (written from its caller, the menu fragment). */
object AccessibilityUtils {
    enum class RoleDescription { BUTTON }

    /** Announces [view] as [role]: its node's class name becomes that of the role's widget. */
    @JvmStatic
    fun setAccessibilityRoleDescription(view: View, role: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                when (role) {
                    RoleDescription.BUTTON -> info.className = android.widget.Button::class.java.name
                }
            }
        })
    }
}
