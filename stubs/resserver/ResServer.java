// Stand-in for the wallpaper resource server: on a loopback port, GET /list answers the images of
// one folder as a JSON list of StkResBean ({"url": ...}, sorted by name) and GET /img/NAME serves
// each file. Start with ResServer.start(dir, port), end with ResServer.stop().
package resserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResServer {
    private static HttpServer server;

    public static synchronized void start(File dir, int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/list", ex -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String name : images(dir)) {
                list.add(Collections.singletonMap("url",
                        "http://" + ex.getRequestHeaders().getFirst("Host") + "/img/" + name));
            }
            send(ex, 200, "application/json; charset=UTF-8", new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", ex -> {
            File file = new File(dir, new File(ex.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                send(ex, 200, file.getName().endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static List<String> images(File dir) {
        String[] names = dir.list((d, n) -> n.matches("(?i).+\\.(jpe?g|png)"));
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        Collections.sort(list);
        return list;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
