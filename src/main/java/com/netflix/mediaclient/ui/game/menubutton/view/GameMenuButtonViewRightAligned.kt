/*
 * Right-aligned menu button that inflates its own layout into itself and exposes that layout's
 * header and avatar views to the base class.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.netflix.nfgsdk.databinding.GameMenuButtonRightAlignedLayoutBinding

class GameMenuButtonViewRightAligned @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GameMenuButtonView(context, attrs, defStyleAttr) {

    /**
     * Inflated during construction with this view as parent, before headerText and avatar read
     * from it.
     */
    private val binding: GameMenuButtonRightAlignedLayoutBinding = GameMenuButtonRightAlignedLayoutBinding.inflate(LayoutInflater.from(context), this)

    override var headerText: TextView = binding.messageHeader
    override var avatar: ImageView = binding.profileIconImageView
}
