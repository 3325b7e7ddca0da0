package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.content.Context
import com.netflix.nfgsdk.R

/** The access button at a top corner: it slides in from the top. */
class GameMenuButtonPopupWindowTopAligned(
    context: Context,
    onShowPopupDialog: () -> Unit,
    onMenuButtonClicked: () -> Unit,
) : GameMenuButtonPopupWindow(context, onShowPopupDialog, onMenuButtonClicked) {
    override val menuAccessAnimatedStyle: Int = R.style.GameMenuButtonAnimationTop
}
