/*
 * Runs a JDK HttpServer on a free loopback port; it echoes the X-Request header and the request
 * body as "header:body" and adds one device-ID token header and two SSO token values.
 * MslUrlConnection and SimpleRequestHandler send through the anonymous Environment, whose
 * Connection wraps a plain HttpURLConnection. TokenHeaderListener passes the tokens it finds to
 * the TokenStore, which records them in fields the tests read. The server starts before each test
 * and stops after it, so resolveUrl and connection() only read the port while it runs.
 */
package com.netflix.msl.client.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.config.ClientConfig;
import com.netflix.msl.client.config.TokenStore;
import com.netflix.msl.d.CompositeMetricsCollector;
import com.netflix.msl.client.env.Environment;
import com.netflix.msl.io.wtf;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.StringTableAdapterA;

/**
 * The MSL client's HTTP transport to a server on this machine, and the tokens it takes from the
 * response headers.
 */
public class MslUrlConnectionTest {
    /**
     * Bound to port 0, so the system picks the port, and resolveUrl and connection() read it back
     * from getAddress.
     */
    private HttpServer server;
    /**
     * Last tokens handed to the store; both stay null until the listener sets them, which the
     * negative test relies on.
     */
    private String deviceIdToken;
    private String ssoToken;

    private final TokenStore tokens = new TokenStore() {
        @Override
        public void setDeviceIdToken(String token) {
            deviceIdToken = token;
        }

        @Override
        public void setSsoToken(String token) {
            ssoToken = token;
        }
    };

    /** Opens plain HttpURLConnections, as the client's environment does; its MSL path is on the local server. */
    private final Environment environment = new Environment() {
      @Override
      public String getMslPath() {
        return "/msl";
      }

      @Override
      public String resolveUrl(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
      }

      @Override
      public Connection openConnection(String url, Map<String, String> headers, Object tag, List<Object> annotations)
              throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Headers may be null; otherwise each entry becomes a request property, such as X-Request:
        // r1, which the server echoes back.
        if (headers != null) {
            headers.forEach(http::setRequestProperty);
        }
        return new Connection() {
            @Override
            public OutputStream openOutput() throws IOException {
                // HttpURLConnection throws from getOutputStream unless output was enabled first,
                // so the order of these two calls matters.
                http.setDoOutput(true);
                return http.getOutputStream();
            }

            @Override
            public Map<String, List<String>> headers() {
                return http.getHeaderFields();
            }

            @Override
            public InputStream openInput() throws IOException {
                return http.getInputStream();
            }

            @Override
            public void close() {
                http.disconnect();
            }
        };
      }
    };

    @Before
    public void startServer() throws IOException {
        // Port 0 asks for any free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/msl", exchange -> {
            // The whole body is read before answering; for example, header r1 and body message
            // give the reply r1:message.
            byte[] request = exchange.getRequestBody().readAllBytes();
            String echoed = exchange.getRequestHeaders().getFirst("X-Request") + ":" + new String(request, StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Netflix-DeviceIdToken", "device-1");
            exchange.getResponseHeaders().add("x-netflix-ssotoken", "sso-a");
            // The same header is sent twice, so the SSO token arrives as two values, which the
            // first test accepts joined in either order.
            exchange.getResponseHeaders().add("x-netflix-ssotoken", "sso-b");
            byte[] body = echoed.getBytes(StandardCharsets.UTF_8);
            // Passing the exact length sends a fixed Content-Length instead of chunked encoding;
            // close then ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private MslUrlConnection connection() throws IOException {
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/msl");
        // The environment is passed through a supplier, along with a listener writing into this
        // test's store, the /msl URL, one request header and no annotations.
        return new MslUrlConnection(() -> environment, new TokenHeaderListener(tokens), url,
                Collections.singletonMap("X-Request", "r1"), Collections.emptyList());
    }

    @Test
    public void anExchangeReachesTheServerAndItsTokensAreKept() throws IOException {
        MslUrlConnection connection = connection();
        // The exchange's getMetric gives the stream the body is written to, and diff gives the
        // response input.
        wtf.diff exchange = connection.CompositeMetrics();
        exchange.getMetric().write("message".getBytes(StandardCharsets.UTF_8));
        InputStream input = exchange.diff();
        assertEquals("r1:message", new String(input.readAllBytes(), StandardCharsets.UTF_8));
        // The input is opened once; its hash finds the exchange's headers afterwards.
        assertEquals(input, exchange.diff());
        // The lookup by the input's hashCode returns the response headers, which number more than
        // three here.
        assertTrue(connection.getHeaders(input.hashCode()).size() > 3);
        assertEquals("device-1", deviceIdToken);
        // The separator comes from a string-table lookup; the two SSO values may appear in either
        // order around it.
        String separator = StringTableAdapterA.decodeLabel(4);
        assertTrue(ssoToken, ssoToken.equals("sso-a" + separator + "sso-b") || ssoToken.equals("sso-b" + separator + "sso-a"));
        connection.closeAll();
    }

    @Test
    public void tokensComeOnlyFromKnownExchangesOfTheClientsConnection() throws IOException {
        MslUrlConnection connection = connection();
        // A hash that no exchange produced gives an empty header list rather than null.
        assertTrue(connection.getHeaders(12345).isEmpty());
        TokenHeaderListener listener = new TokenHeaderListener(tokens);
        // An exchange built here rather than by a MslUrlConnection, with an empty body; the
        // listener must store no token from it.
        listener.onResponse(new wtf() {
            @Override
            public diff CompositeMetrics() {
                return null;
            }

            @Override
            public void getMetric(int timeout) {
            }
        }, new ByteArrayInputStream(new byte[0]));
        // Headers without the token names must also leave both store fields null.
        listener.setHeaders(Map.of("X-Other", List.of("x")));
        assertNull(deviceIdToken);
        assertNull(ssoToken);
    }

    /**
     * A request the SDK's handler builds goes through the client's MSL control and transport to the
     * MSL path of the client's environment, and the response body and tokens come back.
     */
    @Test
    public void aClientRequestGoesOutToTheEnvironmentsMslEndpoint() throws Exception {
        // The client's own members the handler reaches; the MSL client proper is not in the build yet.
        MslClient client = (MslClient) Proxy.newProxyInstance(MslClient.class.getClassLoader(),
                new Class<?>[] {MslClient.class}, (proxy, method, args) -> {
                    // Answers three methods by name and returns null for every other, so the
                    // handler gets this test's environment, a listener into this test's store and
                    // a CompositeMetricsCollector.
                    switch (method.getName()) {
                        case "getConfig": return (ClientConfig) () -> environment;
                        case "getHeaderSink": return new TokenHeaderListener(tokens);
                        case "getMslControl": return new CompositeMetricsCollector();
                        default: return null;
                    }
                });
        // Uses r2 rather than connection()'s r1, so the echoed text shows that this request's own
        // header was sent.
        MetricsResult result = new SimpleRequestHandler(client).execute("hello".getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("X-Request", "r2"), null, null, Collections.emptyList());
        assertEquals("r2:hello", new String(result.body, StandardCharsets.UTF_8));
        assertEquals("device-1", deviceIdToken);
    }
}
