/*
 * Groups three WebView timeout settings, each counted in seconds.
 */
package com.netflix.games.social.ui

data class WebViewConfig(
    val backgroundSetupTimeoutSeconds: Int = 60,
    val openViewSetupTimeoutSeconds: Int = 10,
    val openViewTimeoutSeconds: Int = 10,
) {
    companion object
}
