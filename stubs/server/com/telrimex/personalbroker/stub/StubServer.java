/*
 * Stand-in for the broker backend (stubs/server): a small JDK HTTP and HTTPS server on ports 80 and 443
 * of the address in -Dstub.ip (127.0.0.1 unless set). It routes on the request path alone, reads
 * form-encoded or multipart POST bodies, and answers {"result":"ok"|"error","error_msg":..., fields}.
 * The routes live in the per-area *Routes classes and work on the in-memory StubState.
 */
package com.telrimex.personalbroker.stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** One request: its path, form fields (query and body) and uploaded files. */
    public static final class Request {
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String authorization;

        Request(String path, String authorization) {
            this.path = path;
            this.authorization = authorization;
        }

        public String get(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }
    }

    /** A route answers a request with the fields of its reply, or throws Fail for an error reply. */
    public interface Route {
        JSONObject handle(Request request);
    }

    /** Thrown by a route to answer {"result":"error","error_msg":message}. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    public static final String HOSTS = "api.broker.example,api.example,api.homes.example,api.housing.example,"
            + "api.service.example,api.broker-app.example,api.brokerapp.example,img.broker.example,localhost";
    public static final String IMAGE_BASE = "http://img.broker.example/img/";
    static final String STORE = "target/stub-tls.p12";
    static final char[] PASS = "changeit".toCharArray();

    private static StubServer instance;
    private final Map<String, Route> routes = new HashMap<>();
    public final StubState state = new StubState();

    /** Starts the server once per JVM and answers it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            try {
                s.listen();
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            instance = s;
        }
        return instance;
    }

    public static StubServer get() {
        return start();
    }

    private StubServer() {
        Routes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void listen() throws Exception {
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        makeKeyStore();
        // port 80 is HttpFront, which hands on to this server (see there why)
        HttpServer http = HttpServer.create(new InetSocketAddress(ip, 0), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(STORE)) {
            ks.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        HttpFront.start(ip, http.getAddress().getPort());
    }

    static void makeKeyStore() throws Exception {
        if (new File(STORE).exists()) {
            return;
        }
        new File(STORE).getParentFile().mkdirs();
        StringBuilder san = new StringBuilder("san=");
        for (String h : HOSTS.split(",")) {
            san.append("dns:").append(h).append(',');
        }
        san.append("ip:127.0.0.1");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=api.broker.example", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", STORE, "-storepass", new String(PASS), "-keypass", new String(PASS))
                .inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/") || path.startsWith("/files/")) {
                // an upload is served under the image base too; any other image is seeded art
                body = state.uploads.get(path.replaceFirst("^/img/", "/files/"));
                if (body == null && path.startsWith("/img/")) {
                    body = Images.placeholder(path);
                }
                type = "image/png";
                if (body == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
            } else {
                Request req = read(ex, path);
                JSONObject reply;
                Route route = routes.get(path);
                if (route == null) {
                    reply = error("no such path: " + path);
                } else {
                    try {
                        synchronized (state) {
                            reply = route.handle(req);
                        }
                        if (reply == null) {
                            reply = new JSONObject();
                        }
                        if (!reply.containsKey("result")) {
                            reply.put("result", "ok");
                        }
                        if (!reply.containsKey("error_msg")) {
                            reply.put("error_msg", "");
                        }
                    } catch (Fail f) {
                        reply = error(f.getMessage());
                    }
                }
                state.log(path + " " + req.form + " -> " + reply.getString("result"));
                body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = error(String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject error(String message) {
        JSONObject o = new JSONObject();
        o.put("result", "error");
        o.put("error_msg", message);
        return o;
    }

    private static Request read(HttpExchange ex, String path) throws IOException {
        Request req = new Request(path, ex.getRequestHeaders().getFirst("Authorization"));
        parseForm(ex.getRequestURI().getRawQuery(), req.form);
        byte[] data = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(data, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req.form, req.files);
        } else if (data.length > 0) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, Object> e : JSONObject.parseObject(text).entrySet()) {
                    req.form.put(e.getKey(), String.valueOf(e.getValue()));
                }
            } else {
                parseForm(text, req.form);
            }
        }
        return req;
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
