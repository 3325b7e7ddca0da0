package com.netflix.mediaclient.util.stack

import com.netflix.mediaclient.Log

/**
 * Told by TestParamsLoader just before it stores another API stack (written from that one caller;
 * the tree holds nothing that reacts to a stack change, so it only records the change).
 */
object StackChangeHandler {
    @JvmStatic
    fun onStackChanging() {
        Log.i("nf_StackChangeHandler", "API stack is changing")
    }
}
