/*
 * Callbacks for page load, page error, alerts, alert dismissal and closing.
 */
package com.netflix.games.social.ui.webview;

public interface WebViewEventListener {
    void onPageLoaded();

    void onPageError();

    void onAlertDismissed();

    void onAlert(WebViewAlert webViewAlert);

    void onClosed();
}
