// Stand-in for the content web service that the app reads, which can't be reached from here.
// It serves the items of a tab-separated file (id, category, total views, text) on 127.0.0.1:80;
// stubs/hosts points content-service.example at it. Run: java stubs/ContentService.java stubs/shayari.tsv
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ContentService {

    static final int PAGE = 10;
    static final List<String[]> items = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of(args[0]), UTF_8)) {
            if (!line.isBlank()) {
                items.add(line.split("\t", 4));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/services/json/get_nonveg_shayari", ContentService::page);
        server.createContext("/services/json/get_shayari_detail", ContentService::detail);
        server.start();
    }

    /** GET .../get_nonveg_shayari/{category}/{last_id}: the next items of that category after last_id. */
    static void page(HttpExchange exchange) throws IOException {
        List<String> args = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) {
                args.add(segment);
            }
        }
        args = args.subList(3, args.size());
        StringBuilder result = new StringBuilder();
        int count = 0;
        if (!args.isEmpty()) {
            long after = args.size() > 1 ? Long.parseLong(args.get(1)) : 0;
            for (String[] item : items) {
                if (count < PAGE && item[1].equals(args.get(0)) && Long.parseLong(item[0]) > after) {
                    result.append(count++ == 0 ? "" : ",").append(json(item));
                }
            }
        }
        answer(exchange, count == 0 ? "{\"success\":0}" : "{\"success\":1,\"result\":[" + result + "]}");
    }

    /** POST .../get_shayari_detail with form field shayari_id: counts one more view of that item. */
    static void detail(HttpExchange exchange) throws IOException {
        String id = null;
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && field[0].equals("shayari_id")) {
                id = URLDecoder.decode(field[1], UTF_8);
            }
        }
        for (String[] item : items) {
            if (item[0].equals(id)) {
                item[2] = String.valueOf(Integer.parseInt(item[2]) + 1);
                answer(exchange, "{\"success\":1,\"result\":[" + json(item) + "]}");
                return;
            }
        }
        answer(exchange, "{\"success\":0}");
    }

    static String json(String[] item) {
        // Escaped characters in the text (backslash, u, four hex digits) stay escaped after JSON
        // parsing: the app decodes them itself.
        String text = item[3].replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"shayari_id\":\"" + item[0] + "\",\"shayari\":\"" + text + "\",\"category_id\":\""
                + item[1] + "\",\"total_view\":\"" + item[2] + "\"}";
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
