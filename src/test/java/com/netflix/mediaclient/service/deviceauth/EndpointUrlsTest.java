/*
 * Checks the URLs that EndpointUrls builds under a debuggable app context. urlsOn switches the
 * current stack in StackSettings before each construction, and the tests compare API, log,
 * websocket, GraphQL and sharkboot URLs per stack, or with a host override preference set. Some
 * hosts are compared across stacks rather than as literals. The last test starts a local HTTPS
 * server with a fresh key pair, points the override at its port, and sends a request through
 * SimpleRequestHandler with a proxied MslClient. That client's environment resolves paths through
 * EndpointUrls, so the test covers how a real request is routed.
 */
package com.netflix.mediaclient.service.deviceauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.netflix.games.AppContextHolder;
import com.netflix.mediaclient.net.stack.StackId;
import com.netflix.mediaclient.service.EsnHolder;
import com.netflix.mediaclient.service.NetflixPlatformImpl;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StackSettings;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.config.ClientConfig;
import com.netflix.msl.client.env.Environment;
import com.netflix.msl.client.http.Connection;
import com.netflix.msl.client.http.MetricsResult;
import com.netflix.msl.client.http.SimpleRequestHandler;
import com.netflix.msl.d.CompositeMetricsCollector;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NativeStrings;

/** The endpoint URLs the SDK builds for the API stack the settings hold (a debug build). */
@RunWith(RobolectricTestRunner.class)
public class EndpointUrlsTest {
    /** The preference key of the API host override (string-table index 11274). */
    private static final String HOST_KEY = NativeStrings.lookup(11274);

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The steps run in order: debug flag, context holder, stack, then construction. Each call
     * makes a new instance for the stack just set, whose ESN supplier always answers "ESN-1".
     */
    private EndpointUrls urlsOn(StackId stack) {
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // a debug build: a debuggable game
        AppContextHolder.init(context); // as NetflixSdkInitializer does at the SDK's start
        StackSettings.getInstance(context).setCurrentStack(stack.value);
        // The proxy answers only getContext, with the application; all other methods return null.
        PlatformClientContext platform = (PlatformClientContext) Proxy.newProxyInstance(
                PlatformClientContext.class.getClassLoader(), new Class<?>[] {PlatformClientContext.class},
                (proxy, method, args) -> "getContext".equals(method.getName()) ? context : null);
        return new EndpointUrls(platform, () -> "ESN-1");
    }

    @After
    public void clearOverride() {
        PreferenceUtils.remove(context, HOST_KEY);
    }

    @Test
    public void eachStackHasItsApiLogWebsocketAndGraphqlHosts() {
        EndpointUrls prod = urlsOn(StackId.PROD);
        // Building the instance put the supplier's "ESN-1" into EsnHolder.
        assertEquals("ESN-1", EsnHolder.INSTANCE.getEsn());
        String prodApi = prod.getApiUrl("/p").toString();
        String prodLog = prod.getLogUrl("/l");
        String prodGraphql = prod.getGraphQLApiUri().toString();
        assertEquals("https://" + NativeStrings.lookup(11283) + "/p", prodApi);
        // getWebSocketUrl is static and takes only the context, so it follows the stack last set
        // in StackSettings, not any particular instance.
        assertEquals("wss://push.prod.example/ws", EndpointUrls.getWebSocketUrl(context));

        EndpointUrls staging = urlsOn(StackId.STAGING);
        assertEquals("https://android.staging.cloud.example/p", staging.getApiUrl("/p").toString());
        assertEquals("https://logs.staging.example/l", staging.getLogUrl("/l"));
        assertEquals("wss://ws.push.staging.example/ws", EndpointUrls.getWebSocketUrl(context));
        String stagingGraphql = staging.getGraphQLApiUri().toString();
        // GraphQL hosts are compared across stacks rather than against literals.
        assertNotEquals(prodGraphql, stagingGraphql);

        EndpointUrls test = urlsOn(StackId.TEST);
        assertEquals("https://android.int.cloud.example/p", test.getApiUrl("/p").toString());
        String testLog = test.getLogUrl("/l");
        assertNotEquals(prodLog, testLog);
        assertEquals("wss://ws.test.example/ws", EndpointUrls.getWebSocketUrl(context));
        String testGraphql = test.getGraphQLApiUri().toString();

        // The sandbox shares the test stack's log and GraphQL hosts, but has its own API and websocket hosts.
        EndpointUrls sandbox = urlsOn(StackId.SANDBOX);
        assertEquals("https://android.test.cloud.example/p", sandbox.getApiUrl("/p").toString());
        assertEquals(testLog, sandbox.getLogUrl("/l"));
        assertEquals(testGraphql, sandbox.getGraphQLApiUri().toString());
        assertNotEquals(stagingGraphql, testGraphql);
        assertEquals("wss://ws.sandbox.test.example/ws", EndpointUrls.getWebSocketUrl(context));
    }

    @Test
    public void aHostSettingPointsApiAndLogsAtThisMachineOnAnyStack() {
        // The override is set before urlsOn, and it replaces the staging API and log hosts.
        PreferenceUtils.putString(context, HOST_KEY, "127.0.0.1:8443");
        EndpointUrls urls = urlsOn(StackId.STAGING);
        assertEquals("https://127.0.0.1:8443/msl", urls.getApiUrl("/msl").toString());
        // With a null path, the log URL is the scheme and host alone.
        assertEquals("https://127.0.0.1:8443", urls.getLogUrl(null));
        // The GraphQL host follows only the stack.
        assertEquals(urlsOn(StackId.STAGING).getGraphQLApiUri(), urls.getGraphQLApiUri());
    }

    /** Each sharkboot path gets its own URL, also after another path was asked for on the same instance. */
    @Test
    public void eachSharkbootPathGetsItsOwnUrl() throws Exception {
        // Unlike the one in urlsOn, this proxy also answers getPackageName, with the application's
        // package name.
        PlatformClientContext platform = (PlatformClientContext) Proxy.newProxyInstance(
                PlatformClientContext.class.getClassLoader(), new Class<?>[] {PlatformClientContext.class},
                (proxy, method, args) -> "getContext".equals(method.getName()) ? context
                        : "getPackageName".equals(method.getName()) ? context.getPackageName() : null);
        // The platform whose app id the sharkboot URL carries, as the SDK's start sets it.
        Field current = NetflixPlatformProvider.class.getDeclaredField("netflixPlatform");
        current.setAccessible(true);
        // The field is static, so set takes null as its target; the platform is built with no
        // agents.
        current.set(null, new NetflixPlatformImpl(platform, Collections.emptyList(), Collections.emptyList()));
        EndpointUrls urls = urlsOn(StackId.PROD);
        assertEquals("/sharkboot/a", urls.getSharkbootUrl("a").getPath());
        // A second path on the same instance gives its own URL, not the first one again.
        assertEquals("/sharkboot/b", urls.getSharkbootUrl("b").getPath());
    }

    /** A TLS context holding a fresh key pair for 127.0.0.1, trusted by its own client side. */
    private static SSLContext localTls() throws Exception {
        // createTempFile creates an empty file, which is deleted at once; keytool would try to
        // load an existing empty file as a keystore and fail.
        File store = File.createTempFile("local-endpoint", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "local-pass", "-alias", "local",
                "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1")
                .redirectErrorStream(true).start();
        // Errors are merged into standard output, which is drained before waitFor so keytool
        // cannot block on a full pipe; exit code 0 is required.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "local-pass".toCharArray());
        }
        // The one keystore feeds both the key managers, which the server presents, and the trust
        // managers, which the client checks against. The resulting context therefore trusts the
        // certificate it serves.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "local-pass".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        // A null SecureRandom makes the context use the default source.
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return tls;
    }

    /**
     * A request the SDK's MSL request handler builds goes out through the client's MSL control and
     * transport to the MSL path on the API host that the host setting names: here a server on this
     * machine.
     */
    @Test
    public void aClientRequestGoesToTheApiHostTheSettingNames() throws Exception {
        SSLContext tls = localTls();
        // Port 0 lets the system pick a free port, which is read back for the override; backlog 0
        // means the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Echoes "got " plus the request body, so sending "ping" must produce "got ping", showing
        // that the body reached this server. The content length given is the exact byte count.
        server.createContext("/msl", exchange -> {
            byte[] body = ("got " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Even on PROD, the override points the API host at this server's port.
            PreferenceUtils.putString(context, HOST_KEY, "127.0.0.1:" + server.getAddress().getPort());
            EndpointUrls urls = urlsOn(StackId.PROD);
            // The client's environment: its MSL path on the API host, over HTTPS connections.
            Environment environment = new Environment() {
                @Override
                public String getMslPath() {
                    return "/msl";
                }

                @Override
                public String resolveUrl(String path) {
                    return urls.getApiUrl(path).toString();
                }

                @Override
                public Connection openConnection(String url, Map<String, String> headers, Object tag,
                        List<Object> annotations) throws java.io.IOException {
                    HttpsURLConnection https = (HttpsURLConnection) new URL(url).openConnection();
                    // The test's TLS context is needed here, because the default trust store does
                    // not include the fresh self-signed certificate.
                    https.setSSLSocketFactory(tls.getSocketFactory());
                    return new Connection() {
                        @Override
                        public OutputStream openOutput() throws java.io.IOException {
                            // HttpURLConnection refuses to give an output stream unless doOutput
                            // is set first.
                            https.setDoOutput(true);
                            return https.getOutputStream();
                        }

                        @Override
                        public Map<String, List<String>> headers() {
                            return https.getHeaderFields();
                        }

                        @Override
                        public InputStream openInput() throws java.io.IOException {
                            return https.getInputStream();
                        }

                        @Override
                        public void close() {
                            https.disconnect();
                        }
                    };
                }
            };
            // Only getConfig, whose lambda ClientConfig returns the environment above, and
            // getMslControl are answered; every other method returns null.
            MslClient client = (MslClient) Proxy.newProxyInstance(MslClient.class.getClassLoader(),
                    new Class<?>[] {MslClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getConfig": return (ClientConfig) () -> environment;
                            case "getMslControl": return new CompositeMetricsCollector();
                            default: return null;
                        }
                    });
            // Sends "ping" with null and empty arguments; result.body carries the server's reply.
            MetricsResult result = new SimpleRequestHandler(client).execute("ping".getBytes(StandardCharsets.UTF_8),
                    null, null, null, Collections.emptyList());
            assertEquals("got ping", new String(result.body, StandardCharsets.UTF_8));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
