/*
 * Commands for a web view: open it, close it, reload it.
 */
package com.netflix.games.social.ui.webview;

public interface WebViewControls {
    void open();

    void close();

    void reload();
}
