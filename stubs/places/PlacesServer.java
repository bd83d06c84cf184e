// Stand-in for the Places Nearby Search web service (not reachable here): an HTTP server on 127.0.0.1
// that answers GET ?location=<lat>,<lng>&radius=<metres>&types=<type> from places.tsv beside this file
// (name, vicinity, type, latitude, longitude) with the places of that type within the radius.
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PlacesServer {

    /** Starts the server on a free port and returns the address to set as MainApplication.PLACES_URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/nearbysearch/json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body;
                try {
                    body = search(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new IOException(e);
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/nearbysearch/json";
    }

    /**
     * Unlike the Places service, this stub ignores the key parameter instead of requiring it and
     * returns all matches at once instead of in pages of up to 20. A missing location or radius
     * makes the handler throw, so the exchange closes without the service's INVALID_REQUEST reply.
     */
    static String search(String rawQuery) throws Exception {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        String[] location = query.get("location").split(",");
        double lat = Double.parseDouble(location[0]), lng = Double.parseDouble(location[1]);
        double radius = Double.parseDouble(query.get("radius"));
        JSONArray results = new JSONArray();
        for (String line : Files.readAllLines(Paths.get("stubs/places/places.tsv"))) {
            String[] place = line.split("\t");
            double placeLat = Double.parseDouble(place[3]), placeLng = Double.parseDouble(place[4]);
            if (place[2].equals(query.get("types")) && distance(lat, lng, placeLat, placeLng) <= radius) {
                results.put(new JSONObject().put("name", place[0]).put("vicinity", place[1])
                        .put("types", new JSONArray().put(place[2]))
                        .put("geometry", new JSONObject().put("location",
                                new JSONObject().put("lat", placeLat).put("lng", placeLng))));
            }
        }
        return new JSONObject().put("status", results.length() > 0 ? "OK" : "ZERO_RESULTS")
                .put("results", results).toString();
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
