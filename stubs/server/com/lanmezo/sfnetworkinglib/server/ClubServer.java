/*
 * Stand-in for the club's web service (the loyalty back end that SFWebService calls, which can't
 * be had here): a small working replacement on the JDK's HTTP server. Each SFWebService call has
 * its endpoint, POST /<call> with a JSON body, answered with JSON; ClubStore does the work on its
 * own in-memory store, seeded from club-data.json beside it. GET /images/<name> answers the
 * placeholder PNG of that name kept beside it.
 */
package com.lanmezo.sfnetworkinglib.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ClubServer {

    private final HttpServer http;
    private final ClubStore store;
    private final String url;

    private ClubServer(HttpServer http, String url) throws IOException {
        this.http = http;
        this.url = url;
        this.store = new ClubStore(url);
    }

    /**
     * Starts on a free local port and points the library at it (system property sf.server.url).
     */
    public static ClubServer start() throws IOException {
        return start(0);
    }

    /**
     * Starts on the given local port (0: a free one) and points the library at it.
     */
    public static ClubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ClubServer server = new ClubServer(http, "http://localhost:" + http.getAddress().getPort() + "/");
        http.createContext("/", server::handle);
        http.start();
        System.setProperty("sf.server.url", server.url);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod()) && call.matches("images/[a-z-]+\\.png")) {
            serveImage(exchange, call.substring("images/".length()));
            return;
        }
        int status = 404;
        JsonObject answer = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement body = JsonParser.parseReader(reader);
                answer = store.answer(call, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            } catch (RuntimeException e) {
                // Not JSON, or a value missing or of the wrong kind.
                status = 400;
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? status : 200, answer == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Answers the placeholder image of that name beside club-data.json, or 404 when there is none.
     */
    private void serveImage(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        try (InputStream in = ClubServer.class.getResourceAsStream(name)) {
            bytes = in == null ? null : in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }
}
