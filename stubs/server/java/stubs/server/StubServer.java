// Stand-in for the app's backend server: HTTP on 127.0.0.1, AES-GCM bodies as the app's
// AESUtils/Encryption/DecryptionInterceptor expect, routing to Api, and /files/ for media.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecretKeySpec key;
    private final List<Path> fileRoots = new ArrayList<>();
    private final State state;
    private final Api api;

    private StubServer(int port, String aesKey, Path filesDir) throws IOException {
        byte[] keyBytes = aesKey.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            throw new IllegalArgumentException("AES key must be 16, 24 or 32 bytes, got " + keyBytes.length);
        }
        key = new SecretKeySpec(keyBytes, "AES");
        Path home = home();
        if (filesDir != null) fileRoots.add(filesDir.toAbsolutePath().normalize());
        fileRoots.add(home.resolve("files").toAbsolutePath().normalize());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        state = new State(home.resolve("seed.json"), baseUrl);
        api = new Api(state);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. filesDir may be null. */
    public static StubServer start(int port, String aesKey, Path filesDir) {
        try {
            return new StubServer(port, aesKey, filesDir);
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return state.baseUrl;
    }

    /** The in-memory state, e.g. to shift its clock (State.clockOffset) in a test. */
    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Folder holding seed.json and files/: -Dstubs.server.home, else stubs/server below the working dir or a parent. */
    private static Path home() {
        String prop = System.getProperty("stubs.server.home");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server");
            if (Files.isRegularFile(candidate.resolve("seed.json"))) return candidate;
            if (Files.isRegularFile(dir.resolve("seed.json")) && Files.isDirectory(dir.resolve("files"))) return dir;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dstubs.server.home");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            exchange.getResponseHeaders().set("Date",
                    DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> envelope;
            JsonObject request;
            try {
                request = JsonParser.parseString(decrypt(body)).getAsJsonObject();
            } catch (Exception e) {
                reply(exchange, envelope(-1, "cannot decrypt request body", null));
                return;
            }
            try {
                envelope = envelope(0, "ok", api.call(path, request));
            } catch (Api.ApiError e) {
                envelope = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                envelope = envelope(-1, "server error: " + e, null);
            }
            reply(exchange, envelope);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private void reply(HttpExchange exchange, Map<String, Object> envelope) throws IOException {
        byte[] out = encrypt(State.GSON.toJson(envelope)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        String rel = URLDecoder.decode(relative, StandardCharsets.UTF_8);
        for (Path root : fileRoots) {
            Path file = root.resolve(rel).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                exchange.getResponseHeaders().set("Content-Type", contentType(file.toString()));
                boolean head = "HEAD".equals(exchange.getRequestMethod());
                exchange.sendResponseHeaders(200, head ? -1 : Files.size(file));
                if (!head) {
                    try (OutputStream os = exchange.getResponseBody(); InputStream in = Files.newInputStream(file)) {
                        in.transferTo(os);
                    }
                }
                return;
            }
        }
        exchange.sendResponseHeaders(404, -1);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    /** URL-decode, Base64 (MIME, line breaks ignored), then AES-GCM with the leading 12-byte IV. */
    String decrypt(String body) throws Exception {
        byte[] raw = Base64.getMimeDecoder().decode(URLDecoder.decode(body.trim(), StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, raw, 0, GCM_IV_LENGTH));
        return new String(cipher.doFinal(raw, GCM_IV_LENGTH, raw.length - GCM_IV_LENGTH), StandardCharsets.UTF_8);
    }

    /** AES-GCM with a random IV, IV‖ciphertext‖tag in Android Base64.DEFAULT layout, then URL-encoded. */
    String encrypt(String plain) {
        try {
            byte[] iv = new byte[GCM_IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, iv));
            byte[] ct = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(ct, 0, all, iv.length, ct.length);
            String b64 = Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(all) + "\n";
            return URLEncoder.encode(b64, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Args: port, AES key (16/24/32 chars), optional files dir. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length < 2) {
            System.err.println("usage: StubServer <port> <aesKey> [filesDir]");
            System.exit(2);
        }
        StubServer s = start(Integer.parseInt(args[0]), args[1], args.length > 2 ? Paths.get(args[2]) : null);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
