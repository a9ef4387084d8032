package com.amazon.audiohome.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.jna.Native;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for the cloud service that the native core's request records address (the requests
 * the stand-in core in stubs/native builds): a plain HTTP server on this machine's loopback. A GET
 * answers the document stored under the request's path in the folder it is given (path + ".json",
 * or the file itself; a request naming a tab in its query, as a home section's does, or an item,
 * as a Now Playing page's does, takes path/TAB.json or path/ITEM.json where the folder holds one), else 404; other
 * methods are accepted with 204 and change nothing but the queue's play order (POST /v1/queue/shuffle {"shuffle":
 * bool, "order": [track id...]}, the order the device's queue took). The tracks that come next
 * (/v1/queue/upnext?current=ID) are those after ID in the queue last served (/v1/queue/ITEM), in that order.
 * Starting it points the core's requests at it.
 */
public final class CloudStandIn {
    private static HttpServer server;
    private static volatile File served;

    /** The tracks of the queue last served, and the play order of their ids the device last stored. */
    private static volatile List<JsonElement> queue;
    private static volatile List<String> order;

    private CloudStandIn() {
    }

    /** The core's setting for the host its requests name (stubs/native/runtime.c). */
    static final class Core {
        static {
            Native.register(Core.class, "music_and_more_core");
        }

        static native void music_and_more_core_set_cloud(String host, String port);
    }

    /**
     * Starts the server once, serving documents from {@code folder} (the latest start's); returns its port.
     * Each start points the core's requests at it: the core is loaded once per JVM, and a test class
     * in another Robolectric sandbox runs a server of its own there.
     */
    public static synchronized int start(File folder) throws IOException {
        served = folder;
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> answer(exchange, served));
            // each exchange on its own thread, as a cloud answers its clients: on the server's one
            // thread, a response its client stalled in held up every later request
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
        Core.music_and_more_core_set_cloud(InetAddress.getLoopbackAddress().getHostAddress(),
                String.valueOf(server.getAddress().getPort()));
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("[cloud] " + exchange.getRequestMethod() + " " + path + " " + sent);
                if (path.equals("/v1/queue/shuffle")) {
                    order = new java.util.ArrayList<>();
                    JsonParser.parseString(sent).getAsJsonObject().getAsJsonArray("order").forEach(id -> order.add(id.getAsString()));
                }
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            String query = exchange.getRequestURI().getQuery();
            if (path.equals("/v1/queue/upnext") && queue != null) {
                java.util.regex.Matcher current = java.util.regex.Pattern.compile("(?:^|&)current=([^&]*)").matcher(query == null ? "" : query);
                String id = current.find() ? java.net.URLDecoder.decode(current.group(1), StandardCharsets.UTF_8) : "";
                send(exchange, upNext(id).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            java.util.regex.Matcher tab = java.util.regex.Pattern.compile("(?:^|&)(?:tab|item)=([^&/]+)").matcher(query == null ? "" : query);
            File file = new File(folder, path + (tab.find() ? "/" + tab.group(1) : "") + ".json");
            if (!file.isFile()) {
                file = new File(folder, path + ".json");
            }
            if (!file.isFile()) {
                file = new File(folder, path);
            }
            if (path.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            if (path.startsWith("/v1/queue/") && !path.equals("/v1/queue/next") && !path.equals("/v1/queue/upnext") && file.getName().endsWith(".json")) {
                // a queue a play starts from: what comes next is answered from it
                queue = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("tracks").asList();
                order = null;
            }
            send(exchange, body);
        } finally {
            exchange.close();
        }
    }

    /** The queue's tracks after the one with this id, in the play order stored (else the queue's). */
    private static JsonObject upNext(String current) {
        List<JsonElement> tracks = queue;
        List<String> ids = new java.util.ArrayList<>();
        tracks.forEach(t -> ids.add(t.getAsJsonObject().get("primaryText").getAsString()));
        List<String> played = order != null ? order : ids;
        com.google.gson.JsonArray next = new com.google.gson.JsonArray();
        for (int i = played.indexOf(current) + 1; i > 0 && i < played.size(); i++) {
            int at = ids.indexOf(played.get(i));
            if (at >= 0) {
                next.add(tracks.get(at));
            }
        }
        JsonObject document = new JsonObject();
        document.add("tracks", next);
        return document;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
