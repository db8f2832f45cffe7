/*
 * Stands in for the app's HTTP back end (RequestAdapter: SERVER_HOST + "service/" + path), which can't be had.
 * A small working server on 127.0.0.1 (JDK HttpServer and Gson only) that keeps its state in memory, seeded from
 * stubs/seed.json, and serves uploaded files back under files/. Point the app at it with -Dgml.server=<base URL>.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * start creates one loopback HttpServer and caches its base URL, so repeated calls share a single
 * server. Each /service/ request is parsed by Req.read, which takes the query string first and
 * then the body. A multipart body is read as ISO-8859-1 so that file bytes survive, and any other
 * body is read as a url-encoded form. Api.call then answers it while holding the Db lock, and a
 * null answer becomes an empty 404. A /files/ name is looked up in db.files, then in db.pages, and
 * a missing seed PNG falls back to a tile drawn by art.
 */
public final class Backend {
    private static String base;

    /** Starts the back end in this process (port 0: any free port) and returns its base URL; later calls return the running one's. */
    public static synchronized String start(int port) {
        if (base != null) return base;
        try {
            Path seed = Paths.get("stubs", "seed.json");
            if (!Files.exists(seed)) seed = Paths.get(System.getProperty("gml.seed", seed.toString()));
            Db db = Db.load(seed);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Api api = new Api(db, url);
            server.createContext("/service/", ex -> {
                Req r = Req.read(ex);
                String json;
                synchronized (db) {
                    json = api.call(ex.getRequestURI().getPath().substring("/service/".length()), r);
                }
                send(ex, json == null ? 404 : 200, "application/json; charset=UTF-8",
                        json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
            });
            server.createContext("/files/", ex -> {
                String name = ex.getRequestURI().getPath().substring("/files/".length());
                byte[] body;
                synchronized (db) {
                    body = db.files.get(name);
                    if (body == null && db.pages.containsKey(name)) body = db.pages.get(name).getBytes(StandardCharsets.UTF_8);
                }
                if (body == null && name.matches("seed/[\\w-]+\\.png")) body = art(name);
                send(ex, body == null ? 404 : 200, type(name), body == null ? new byte[0] : body);
            });
            server.start();
            base = url;
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the back end alone on the port from -Dgml.port (8089 by default). */
    public static void main(String[] args) {
        System.out.println(start(Integer.getInteger("gml.port", 8089)));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String type(String name) {
        if (name.endsWith(".html")) return "text/html; charset=UTF-8";
        if (name.endsWith(".png")) return "image/png";
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    /** Seeded pictures have no file: they are drawn as a plain tile coloured by name. */
    private static byte[] art(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(name.hashCode() | 0x404040));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request's parameters: query, url-encoded form or multipart form (text parts and files). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/") && b.find()) r.multipart(new String(body, StandardCharsets.ISO_8859_1), b.group(1));
            else r.form(new String(body, StandardCharsets.UTF_8));
            return r;
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher n = NAME.matcher(head), f = FILE.matcher(head);
                if (!n.find()) continue;
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) {
                    files.put(n.group(1), bytes);
                    fileNames.put(n.group(1), f.group(1));
                } else {
                    p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }
}
