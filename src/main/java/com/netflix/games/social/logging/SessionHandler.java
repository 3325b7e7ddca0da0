/*
 * Declares overloaded callbacks that carry Session objects, web view alerts and events, session
 * types, and plain ints, longs and strings. Only compose(), fetch() and fetch(SessionType) return
 * a Session; every other method returns nothing.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.event.session.Session;
import com.netflix.games.social.ui.webview.AlertType;
import com.netflix.games.social.ui.webview.WebViewAlert;

/**
 * Session and web view callbacks of the social screens.
 */
public interface SessionHandler {
    void compose(String str);

    void compose(int i);

    void assign(WebViewAlert webViewAlert);

    void compose(Session subscription);

    Session compose();

    void diff(Session subscription);

    /**
     * SessionEvents has no import and no qualifier, so it resolves within this package.
     */
    void diff(SessionEvents.Event event);

    Session fetch();

    Session fetch(com.netflix.games.social.ui.webview.SessionType setVar);

    void fetch(Session session, int i);

    void fetch(int i);

    void fetch(long j);

    void fetch(Session webViewAlert);

    /**
     * The only method with an untyped Object argument, paired with an int.
     */
    void store(int i, Object obj);

    void store(com.netflix.games.social.ui.webview.WebViewEvent webViewEvent);

    void store(WebViewAlert webViewAlert, AlertType alertType);

    void store(String str, com.netflix.games.social.ui.webview.SessionType setVar);
}
