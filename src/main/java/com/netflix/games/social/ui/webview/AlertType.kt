package com.netflix.games.social.ui.webview

/**
 * The kind of an alert's button, as the page names it in the alert's JSON and reads it back when the
 * alert closes (written from its uses: the closing script quotes its name).
 */
enum class AlertType {
    CONFIRM,
    CANCEL,
}
