// Stand-in for the product and book lookup services the result screen calls (Open Food Facts,
// Google Books, searchupc and the Walmart product page), which can't be reached here: one local
// HTTP server on the JDK's com.sun.net.httpserver, bound to the loopback address only. It looks the
// code up in lookup-data.json beside this file and answers in the shape each service gives, or
// with that service's not-found answer. pointSettings makes the app's lookup URL settings use it.
package lookup;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Answers come from lookup-data.json, read once when the server starts. Each request is routed by
 * its path in handle, and a runtime error while building an answer, such as a data entry missing a
 * field, comes back as a 500 whose body is the exception text, which none of the imitated services
 * sends.
 */
public final class LookupServer {
    private static LookupServer running;
    private final HttpServer server;
    private final JsonObject data;

    private LookupServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once (from the project's root, where stubs/ is) and gives its base URL. */
    public static synchronized String start() throws IOException {
        if (running == null) running = new LookupServer(Paths.get("stubs", "lookup", "lookup-data.json"));
        return "http://127.0.0.1:" + running.server.getAddress().getPort();
    }

    /** Points every lookup URL setting (file prefName) at the started server. */
    public static void pointSettings(Context context) throws IOException {
        String base = start();
        context.getSharedPreferences("prefName", 0).edit()
                .putString("lookup_url_food_facts", base).putString("lookup_url_google_books", base)
                .putString("lookup_url_searchupc", base).putString("lookup_url_walmart", base).commit();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.startsWith("/api/v0/product/")) {
                send(exchange, 200, "application/json", foodFacts(path.substring(16)));
            } else if (path.equals("/books/v1/volumes")) {
                String q = param(query, "q");
                // Only a q of the form isbn:<code> can match. Any other query is looked up as an
                // empty ISBN, unlike Google Books, which searches on the whole query text.
                send(exchange, 200, "application/json", books(q != null && q.startsWith("isbn:") ? q.substring(5) : ""));
            } else if (path.equals("/handlers/upcsearch.ashx")) {
                send(exchange, 200, "application/json", searchUpc(String.valueOf(param(query, "upc"))));
            } else if (path.startsWith("/ip/seort/")) {
                JsonObject product = find("products", "code", path.substring(10));
                if (product == null) send(exchange, 404, "text/html", "<html><body><h1>Page not found</h1></body></html>");
                else send(exchange, 200, "text/html", walmartPage(product));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image());
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private JsonObject find(String list, String key, String code) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private String foodFacts(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        JsonObject p = find("products", "code", code);
        if (p == null) {
            answer.addProperty("status", 0);
            answer.addProperty("status_verbose", "product not found");
            return answer.toString();
        }
        JsonObject product = new JsonObject();
        product.addProperty("code", code);
        product.addProperty("product_name", p.get("name").getAsString());
        JsonObject display = new JsonObject();
        display.addProperty("en", base() + "/img/" + code + ".png");
        JsonObject front = new JsonObject();
        front.add("display", display);
        JsonObject selected = new JsonObject();
        selected.add("front", front);
        product.add("selected_images", selected);
        JsonObject levels = new JsonObject();
        JsonObject nutriments = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("levels").entrySet()) {
            levels.addProperty(e.getKey(), e.getValue().getAsJsonArray().get(0).getAsString());
            nutriments.addProperty(e.getKey() + "_value", e.getValue().getAsJsonArray().get(1).getAsString());
        }
        product.add("nutrient_levels", levels);
        product.add("nutriments", nutriments);
        JsonObject nutriscore = new JsonObject();
        nutriscore.addProperty("grade", p.get("grade").getAsString());
        product.add("nutriscore_data", nutriscore);
        JsonArray ingredients = new JsonArray();
        for (JsonElement text : p.getAsJsonArray("ingredients")) {
            JsonObject ingredient = new JsonObject();
            ingredient.add("text", text);
            ingredients.add(ingredient);
        }
        product.add("ingredients", ingredients);
        answer.addProperty("status", 1);
        answer.addProperty("status_verbose", "product found");
        answer.add("product", product);
        return answer.toString();
    }

    private String books(String isbn) {
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "books#volumes");
        JsonObject b = find("books", "isbn", isbn);
        answer.addProperty("totalItems", b == null ? 0 : 1);
        if (b == null) return answer.toString();
        JsonObject volumeInfo = new JsonObject();
        // Only these seven volume fields are copied. Google Books gives each volume more, such as
        // its id, which this answer lacks.
        for (String key : new String[]{"title", "authors", "language", "publisher", "publishedDate", "printType", "averageRating"}) {
            volumeInfo.add(key, b.get(key));
        }
        JsonObject imageLinks = new JsonObject();
        imageLinks.addProperty("thumbnail", base() + "/img/" + isbn + ".png");
        volumeInfo.add("imageLinks", imageLinks);
        JsonObject item = new JsonObject();
        item.addProperty("kind", "books#volume");
        item.add("volumeInfo", volumeInfo);
        JsonArray items = new JsonArray();
        items.add(item);
        answer.add("items", items);
        return answer.toString();
    }

    private String searchUpc(String upc) {
        JsonObject p = find("products", "code", upc);
        JsonObject row = new JsonObject();
        // searchupc answers an unknown code with an empty name and "N/A" fields.
        row.addProperty("productname", p == null ? " " : p.get("name").getAsString());
        row.addProperty("imageurl", p == null ? "N/A" : base() + "/img/" + upc + ".png");
        row.addProperty("producturl", p == null ? "N/A" : base() + "/ip/seort/" + upc);
        row.addProperty("price", p == null ? "0" : p.get("price").getAsString());
        row.addProperty("currency", p == null ? "N/A" : p.get("currency").getAsString());
        row.addProperty("saleprice", p == null ? "0" : p.get("price").getAsString());
        row.addProperty("storename", p == null ? "N/A" : p.get("store").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("0", row);
        return answer.toString();
    }

    /**
     * The page holds only the name heading and the two price spans with these class lists, far
     * less than a real Walmart product page.
     */
    private static String walmartPage(JsonObject p) {
        String price = "$" + p.get("price").getAsString();
        return "<html><body><h1 class=\"f3 b lh-copy dark-gray mt1 mb2\">" + p.get("name").getAsString() + "</h1>"
                + "<span class=\"b lh-copy dark-gray mr2 f1\">Now</span>"
                + "<span class=\"b lh-copy dark-gray mr2 f1\">" + price + "</span></body></html>";
    }

    /**
     * Every image path gets this same one-colour 64×64 PNG, whatever code it names, where the real
     * services serve the product or cover picture.
     */
    private static byte[] image() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x3F7FBF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
