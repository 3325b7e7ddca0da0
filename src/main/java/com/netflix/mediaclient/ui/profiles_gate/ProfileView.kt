/*
 * Shows one profile tile by inflating the generated ProfileViewBinding layout and adding its root
 * as this frame's only child. The init block copies each child view out of the binding into a
 * public property, so callers can set the avatar, name, handle and pin-lock icon directly.
 * Accessibility services are told the tile is a Button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.databinding.ProfileViewBinding

/**
 * View showing user profile.
 */
class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These non-null properties have no initial value, so the init block must assign every one of
     * them before the object can be used.
     */
    var avatar: NetflixImageView
    var profileName: NetflixTextView
    var profileHandle: NetflixTextView
    var profileHandleContainer: LinearLayout
    var profileHandleIcon: NetflixImageView
    var pinLock: NetflixImageView

    init {
        // The binding is inflated without a parent, and addView then attaches its root to this
        // frame.
        ProfileViewBinding.inflate(LayoutInflater.from(context)).let {
            avatar = it.avatar
            profileName = it.profileName
            profileHandle = it.profileHandle
            profileHandleContainer = it.profileHandleContainer
            profileHandleIcon = it.iconHandle
            pinLock = it.avatarPinLock
            addView(it.root)
        }
    }

    /**
     * Reporting the Button class name makes accessibility services present the tile as a pressable
     * control.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
