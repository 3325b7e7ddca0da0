/*
 * Part of the platform server stand-in (LocalPlatformServer): the social web page that the SDK's
 * social web view loads (its path /games/webview/<version>). The page talks to the SDK only through
 * the SDK's JS bridge, registered under the bridge name the SDK gives it (a string-table token,
 * written here by the same table call): on load it reports the bridge ready; the SDK's init call
 * makes it report itself ready, each open-view call makes it report the view ready, and going back
 * at its root asks the SDK to close the web view. A request whose nftoken is not an auto-login
 * token this server issued gets the page that reports an initialization error instead.
 */
package localplatform;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import unnamed.StringCatalog;

final class SocialWebViewPage {
    static final String PATH = "/games/webview/";

    private SocialWebViewPage() {
    }

    static void serve(HttpExchange exchange, MenuOperations menu) throws IOException {
        String token = queryParam(exchange.getRequestURI().getRawQuery(), "nftoken");
        boolean known = token != null && menu.autoLoginTokens().contains(token);
        String bridge = "window[\"" + StringCatalog.decode(8563) + "\"]";
        String script = known
                ? "var bridge = " + bridge + ";\n"
                    + "window.webBridge = {\n"
                    + "  init: function (params) { bridge.webReady(); },\n"
                    + "  social: {\n"
                    + "    openView: function (view) { bridge.viewReady(); },\n"
                    + "    goBack: function () { bridge.closeWebView(); },\n"
                    + "    onAlertClose: function (type, alertId) {},\n"
                    + "    onNRTSEvent: function (event) {},\n"
                    + "    onGameplaySessionIdChange: function (id) {}\n"
                    + "  }\n"
                    + "};\n"
                    + "bridge.webBridgeReady();\n"
                : bridge + ".initializationError();\n";
        byte[] body = ("<!DOCTYPE html>\n<html><head><title>Social</title></head><body>\n<script>\n" + script
                + "</script>\n</body></html>\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(known ? 200 : 401, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
