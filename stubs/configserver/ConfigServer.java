// Stand-in for the game's config server: serves config.json (beside this class) for
// GET /Service.cfc/?method=getConfig... on 127.0.0.1, with the JDK's HTTP server. The launcher and the
// tests call start(port) (or start(port, json) for another config) and stop(); R.string.SERVER_URL
// points at port 8765.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class ConfigServer {
    public static final int PORT = 8765;
    private static HttpServer server;

    public static synchronized void start(int port) throws IOException {
        try (InputStream in = ConfigServer.class.getResourceAsStream("config.json")) {
            start(port, in.readAllBytes());
        }
    }

    // serves the given config in place of config.json
    public static synchronized void start(int port, byte[] config) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Service.cfc/", exchange -> answer(exchange, config));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, byte[] config) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (query != null && ("&" + query).contains("&method=getConfig")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, config.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(config);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }
}
