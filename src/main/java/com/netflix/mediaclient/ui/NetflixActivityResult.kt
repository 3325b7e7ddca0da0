package com.netflix.mediaclient.ui

/** How a screen ended, as handed to the flow that waits on its session key. */
enum class NetflixActivityResult {
    EndUiFlow,
    EndWithMissingResult,
}
