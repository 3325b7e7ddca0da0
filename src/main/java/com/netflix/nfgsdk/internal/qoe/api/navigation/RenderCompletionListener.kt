package com.netflix.nfgsdk.internal.qoe.api.navigation

/**
 * Told how the render of a view a screen shows ended (written from its caller, the achievements
 * panel's card model, which holds one per card).
 */
fun interface RenderCompletionListener {
    fun onRenderComplete(reason: RenderCompletionReason)
}
