/*
 * Stand-in for the platform's servers, which can't be reached from here: one small local HTTPS
 * server on 127.0.0.1 (ephemeral port) that the tests, the example host and .ci/run start.
 *
 * - GraphQL (any path ending in /graphql): the SDK sends persisted operations by id and name, no
 *   document. The answer is chosen by operation name (Operations); an unknown name gets the
 *   persisted-query error a persisted-query server gives. Every operation's variables are kept
 *   (requests(name)), and what the SDK sends is stored so that a later read returns it.
 * - CheckAccess is a membership check: "no access" unless a test's own grantAccess() call grants it.
 * - The logging endpoint (/log/...), MSL, appboot and sharkboot paths: each request body is kept
 *   (posts(path prefix)); the logging endpoint answers 204, MSL/appboot/sharkboot answer 501 (the
 *   MSL message format is not spoken here).
 *
 * The SDK's URLs are https://, so the server speaks TLS with a certificate made at start by the
 * JDK's keytool for 127.0.0.1; start() makes this JVM trust it (as a test device trusts a test CA).
 * Standalone: java -cp <classpath> localplatform.LocalPlatformServer [port] prints the host and the
 * certificate's path, then serves until killed.
 */
package localplatform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class LocalPlatformServer {
    private static LocalPlatformServer instance;

    private final HttpsServer server;
    private final File certFile;
    private final SSLContext clientContext;
    private final X509TrustManager trustManager;
    final Operations operations = new Operations(this);
    private final Map<String, List<JsonObject>> requests = new ConcurrentHashMap<>();
    private final List<String[]> posts = new CopyOnWriteArrayList<>();
    private volatile boolean accessGranted;

    private LocalPlatformServer(int port) throws Exception {
        File dir = Files.createTempDirectory("localplatform").toFile();
        File keyStore = new File(dir, "server.p12");
        certFile = new File(dir, "server.pem");
        char[] pass = "localplatform".toCharArray();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        run(keytool, "-genkeypair", "-keyalg", "EC", "-alias", "local", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1,dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", "localplatform");
        run(keytool, "-exportcert", "-rfc", "-alias", "local", "-keystore", keyStore.getPath(),
                "-storepass", "localplatform", "-file", certFile.getPath());

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        Certificate cert = ks.getCertificate("local");
        trust.setCertificateEntry("local", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, new TrustManager[] {trustManager}, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", this::handle);
        server.start();
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    /** Starts the server once per JVM (later calls return the same one) and trusts its certificate. */
    public static synchronized LocalPlatformServer start() {
        if (instance == null) {
            try {
                instance = new LocalPlatformServer(0);
            } catch (Exception e) {
                throw new IllegalStateException("local platform server did not start", e);
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(instance.clientContext.getSocketFactory());
            SSLContext.setDefault(instance.clientContext);
        }
        return instance;
    }

    /** Stops the server (the example host calls this when it ends); start() makes a new one. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    /** host:port, as the SDK's host settings take it. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public String url() {
        return "https://" + host();
    }

    public File certificate() {
        return certFile;
    }

    /** For clients that keep their own trust (OkHttp): trusts this server's certificate. */
    public SSLContext sslContext() {
        return clientContext;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    /** The membership check answers "access" from now on. Only a test calls this. */
    public void grantAccess() {
        accessGranted = true;
    }

    /** Back to "no access" and empty stores, for the next test. */
    public void reset() {
        accessGranted = false;
        requests.clear();
        posts.clear();
        operations.clear();
    }

    /**
     * A member the server signs in (NgpLogin) with loginId and password, one profile per name (the
     * first the owner's); returns the profiles' guids. Only a test calls this.
     */
    public List<String> createMember(String loginId, String password, String... profileNames) {
        return operations.signIn.createMember(loginId, password, profileNames);
    }

    /** Locks the profile with a PIN: ProfileSwitch then takes it only with that PIN. Only a test calls this. */
    public void lockProfile(String profileGuid, String pin) {
        operations.signIn.lockProfile(profileGuid, pin);
    }

    /** Leaves the profile without a gamer handle until one is set. Only a test calls this. */
    public void removeHandle(String profileGuid) {
        operations.signIn.removeHandle(profileGuid);
    }

    boolean accessGranted() {
        return accessGranted;
    }

    /** The variables of each request the SDK sent under this operation name, in order. */
    public List<JsonObject> requests(String operationName) {
        List<JsonObject> list = requests.get(operationName);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The social graph the server keeps (players, friends, invites, blocks). Only a test calls this. */
    public SocialOperations social() {
        return operations.social;
    }

    /** The SDK config the server answers. Only a test calls this. */
    public ConfigOperations config() {
        return operations.config;
    }

    /** The synthetic tests the server allocates. Only a test calls this. */
    public SyntheticTestOperations syntheticTests() {
        return operations.syntheticTests;
    }

    /** What the in-game menu's operations made (auto-login tokens). Only a test calls this. */
    public MenuOperations menu() {
        return operations.menu;
    }

    /** The web pages and OAuth2 sign-ins of the SDK's web views. Only a test calls this. */
    public WebAuthOperations webAuth() {
        return operations.webAuth;
    }

    /** The websocket access tokens issued, which the realtime stand-in checks. */
    public WebsocketTokenOperations websocketTokens() {
        return operations.websocketTokens;
    }

    /** The games the discovery pages are built from. Only a test calls this. */
    public DiscoveryOperations discovery() {
        return operations.discovery;
    }

    /** The kids welcome screen's billboard. Only a test calls this. */
    public WelcomeOperations welcome() {
        return operations.welcome;
    }

    /** Bodies posted to paths starting with prefix (logging, MSL, appboot), in order. */
    public List<String> posts(String pathPrefix) {
        List<String> out = new ArrayList<>();
        for (String[] p : posts) {
            if (p[0].startsWith(pathPrefix)) {
                out.add(p[1]);
            }
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(SocialWebViewPage.PATH)) {
                SocialWebViewPage.serve(exchange, operations.menu);
                return;
            }
            if (path.equals(MenuOperations.LOGO_PATH)) {
                MenuOperations.serveLogo(exchange);
                return;
            }
            String body = readAll(exchange.getRequestBody());
            JsonObject request = body.isEmpty() ? queryParams(exchange.getRequestURI().getRawQuery()) : jsonObject(body);
            if (operations.webAuth.servePage(exchange, path, body)) {
                return;
            }
            if (path.endsWith("/graphql") || (request != null && request.has("operationName"))) {
                respond(exchange, 200, graphql(request == null ? new JsonObject() : request).toString());
            } else {
                posts.add(new String[] {path, body});
                // The logging endpoint takes events and answers nothing; MSL is not spoken here.
                respond(exchange, path.contains("/log/") ? 204 : 501, null);
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, e.toString());
        } finally {
            exchange.close();
        }
    }

    private JsonObject graphql(JsonObject request) {
        String name = request.has("operationName") ? request.get("operationName").getAsString() : null;
        JsonElement vars = request.get("variables");
        JsonObject variables = vars != null && vars.isJsonObject() ? vars.getAsJsonObject() : new JsonObject();
        JsonObject response = new JsonObject();
        if (name != null) {
            requests.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(variables);
        }
        JsonObject data = name == null ? null : operations.answer(name, variables);
        if (data == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "PersistedQueryNotFound");
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            response.add("errors", errors);
        } else {
            response.add("data", data);
        }
        return response;
    }

    private static JsonObject jsonObject(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static JsonObject queryParams(String rawQuery) {
        JsonObject request = new JsonObject();
        if (rawQuery == null) {
            return request;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("variables") || key.equals("extensions")) {
                request.add(key, JsonParser.parseString(value));
            } else {
                request.addProperty(key, value);
            }
        }
        return request;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void respond(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        LocalPlatformServer s = new LocalPlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("host=" + s.host() + " certificate=" + s.certificate());
        Thread.currentThread().join();
    }
}
