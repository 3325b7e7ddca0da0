/*
 * Checks that InterceptingNetwork calls its hooks around a real HTTP round trip. A JDK HttpServer
 * on a loopback port answers each request and records the X-Test header it received.
 * RecordingNetwork overrides the hooks so they add that header and append to the shared events
 * list. Each test sends one GET built by get and compares the status, the header the server saw
 * and the order of events. The server is started before each test and stopped after it, so every
 * test gets its own port.
 */
package com.netflix.mediaclient.service.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.netflix.android.volley.e.CompositeMetrics;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interception around each request the SDK's network sends (to a server on this machine). */
@RunWith(RobolectricTestRunner.class)
public class InterceptingNetworkTest {
    private HttpServer server;
    private final List<String> events = new ArrayList<>();
    /**
     * Volatile because the server's handler thread writes it while the test thread reads it in the
     * assertion.
     */
    private volatile String seenHeader;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which get reads back through getAddress; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenHeader = exchange.getRequestHeaders().getFirst("X-Test");
            // Only the path /fail gets 500 and every other path gets 200, both with the body "ok";
            // the 500 is what makes the second test see a ServerError.
            int status = exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200;
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            // The length must be sent with the headers before the body is written; close then ends
            // the exchange.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private final class RecordingNetwork extends InterceptingNetwork {
        RecordingNetwork() {
            // The metrics object hands executeRequest straight to a plain HurlStack, so every
            // request really goes over HTTP to the local server.
            super(RuntimeEnvironment.getApplication(), new CompositeMetrics() {
                private final HurlStack stack = new HurlStack();

                @Override
                public HttpResponse executeRequest(Request<?> request, Map<String, String> headers)
                        throws IOException, com.android.volley.AuthFailureError {
                    return stack.executeRequest(request, headers);
                }
            });
        }

        @Override
        public void onRequestStart(Request<?> request) {
            events.add("start");
        }

        @Override
        public void onAddHeaders(Request<?> request, Map<String, String> headers) {
            // The first test expects this value at the server, so the map filled here must be the
            // one the stack sends.
            headers.put("X-Test", "added");
        }

        @Override
        public void onResponse(Request<?> request, NetworkResponse response) {
            events.add("response " + response.statusCode);
        }

        @Override
        public void onError(Request<?> request, VolleyError error) {
            events.add("error " + error.getClass().getSimpleName());
        }
    }

    private Request<String> get(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // Parsing and delivery are left empty because performRequest on a Volley Network returns
        // the raw NetworkResponse and never calls them; the error listener is null for the same
        // reason.
        return new Request<String>(Request.Method.GET, url, null) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return null;
            }

            @Override
            protected void deliverResponse(String response) {
            }
        };
    }

    @Test
    public void aRequestCarriesTheAddedHeadersAndReportsItsResponse() throws VolleyError {
        NetworkResponse response = new RecordingNetwork().performRequest(get("/ok"));
        assertEquals(200, response.statusCode);
        assertEquals("added", seenHeader);
        assertEquals(List.of("start", "response 200"), events);
    }

    @Test
    public void aFailedRequestIsReportedAndStillThrown() {
        try {
            // fail is reached only if performRequest returns normally instead of throwing.
            new RecordingNetwork().performRequest(get("/fail"));
            fail();
        } catch (ServerError expected) {
        } catch (VolleyError other) {
            fail(other.toString());
        }
        // The error hook runs before the ServerError is rethrown, and no "response" event is
        // recorded even though the server did answer.
        assertEquals(List.of("start", "error ServerError"), events);
    }
}
