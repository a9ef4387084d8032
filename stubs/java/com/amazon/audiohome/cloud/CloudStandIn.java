package com.amazon.audiohome.cloud;

import com.sun.jna.Native;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the cloud service that the native core's request records address (the requests
 * the stand-in core in stubs/native builds): a plain HTTP server on this machine's loopback. A GET
 * answers the document stored under the request's path in the folder it is given (path + ".json",
 * or the file itself; a request naming a tab in its query, as a home section's does, or an item,
 * as a Now Playing page's does, takes path/TAB.json or path/ITEM.json where the folder holds one), else 404; other methods are accepted with 204 and change nothing. Starting
 * it points the core's requests at it.
 */
public final class CloudStandIn {
    private static HttpServer server;

    private CloudStandIn() {
    }

    /** The core's setting for the host its requests name (stubs/native/runtime.c). */
    static final class Core {
        static {
            Native.register(Core.class, "music_and_more_core");
        }

        static native void music_and_more_core_set_cloud(String host, String port);
    }

    /** Starts the server once, serving documents from {@code folder}; returns its port. */
    public static synchronized int start(File folder) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> answer(exchange, folder));
            server.start();
            Core.music_and_more_core_set_cloud(InetAddress.getLoopbackAddress().getHostAddress(),
                    String.valueOf(server.getAddress().getPort()));
        }
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                System.out.println("[cloud] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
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
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
