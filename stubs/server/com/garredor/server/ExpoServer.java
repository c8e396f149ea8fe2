/*
 * Stand-in for the app's remote API servers. The app's hosts (its API, the B2B portal's
 * export.php, the meeting host, the two e-manual hosts, and the PDF, splash-media and APK
 * downloads) can't be had, so this one small server on 127.0.0.1 answers every path the app's
 * jobs call, by path and query only (the app's clients are pointed here by the system property
 * expo.server, see com.garredor.core.ServerSetting). It does the work in memory (Store) from the
 * seed beside it (seed.json).
 */
package com.garredor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ExpoServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final ApiRoutes api = new ApiRoutes(store);
    private final PortalRoutes portal = new PortalRoutes(store);
    private final MeetingRoutes meeting = new MeetingRoutes(store);
    /**
     * The files the app's own clients download: the start ad's image and video and the update apk
     * that the seed names, and the PDF that the app codes (Expo tab and My tab).
     */
    private final Set<String> downloads = new HashSet<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ExpoServer(int port) throws IOException {
        JsonObject ad = store.seedObject("start_ad");
        downloads.addAll(Arrays.asList(Reply.s(ad, "image"), Reply.s(ad, "video"),
                Reply.s(store.seedObject("version"), "android_url"), "/pdf/zhyx_2020.pdf"));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "expo-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Starts the server on 127.0.0.1 and the given port (0 = any free one). */
    public static ExpoServer start(int port) {
        try {
            return new ExpoServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The origin to put in the expo.server property, e.g. http://127.0.0.1:8089 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** What the server now holds (users, carts, orders, collects, ...), for tests to read. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ExpoServer s = start(port);
        System.out.println(s.url());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = readBody(exchange);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String form = contentType != null && contentType.contains("application/x-www-form-urlencoded") ? body : null;
            Request request = new Request(query, form, exchange.getRequestHeaders().getFirst("X-Expo-Host"));

            Routes routes = null;
            String name = null;
            String codeKey = "status";
            if (path.startsWith("/api/")) {
                routes = api;
                name = path.substring("/api/".length());
                codeKey = "code";
            } else if (path.endsWith("/export.php")) {
                routes = portal;
                name = request.str("type");
            } else if (path.contains("/home/api2018/")) {
                routes = meeting;
                name = path.substring(path.lastIndexOf('/') + 1);
            } else if (path.endsWith("/export_app_emanual.php")) {
                routes = meeting;
                name = request.str("type");
            }

            if (routes != null) {
                Reply reply;
                synchronized (store) {
                    reply = routes.handle(name, request);
                }
                if (reply == null) {
                    send(exchange, 404, "application/json; charset=utf-8",
                            json(Reply.fail(Reply.NOT_FOUND, "no such endpoint: " + name).toJson(codeKey)));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", json(reply.toJson(codeKey)));
                }
                return;
            }

            if (downloads.contains(path)) {
                send(exchange, 200, Media.contentType(path), Media.bytes(path));
                return;
            }
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private byte[] json(JsonObject o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
