package com.netflix.nfgsdk.uistate

/** Tells its listeners when the SDK's own screens come up and when the last of them goes (AppVisibilityTracker implements it). */
interface SdkUiStateNotifier {
    interface OnUiStateChanged {
        fun onUiShown()

        fun onUiHidden()
    }

    fun addOnUiStateChanged(onUiStateChanged: OnUiStateChanged)
}
