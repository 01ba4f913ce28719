/*
 * Stand-in for the two weather servers that com.draroren.weather fetches from, which can't be
 * reached here. It listens on 127.0.0.1 on a free port and composes each answer from
 * stubs/data/weather.json for the requested area id:
 * - the signed API of WeatherFetchTask, /data/?areaid=..&type=observe|forecast3d|index&..
 *   (the signature is not checked);
 * - the pages of ChinaWeatherTask, /data/<areaId>.html (forecast and indices) and
 *   /data/sk/<areaId>.html (current weather).
 * An unknown area id, type or path answers 404. start() starts it once and points the library's
 * address properties at it.
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherServer {

    private static HttpServer server;

    private final JSONObject areas;

    private WeatherServer(JSONObject areas) {
        this.areas = areas;
    }

    /** Starts the server (once) and sets the library's address properties. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            JSONObject areas;
            try {
                areas = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/weather.json")),
                        StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
            WeatherServer handler = new WeatherServer(areas);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", handler::handle);
            server.start();
        }
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/data/";
        System.setProperty("weather.source.url", root + "?");
        System.setProperty("weather.china.forecast.url", root);
        System.setProperty("weather.china.current.url", root + "sk/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = null;
        try {
            body = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
        } catch (JSONException e) {
            body = null;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for a path and query, or null for 404. */
    private String answer(String path, String query) throws JSONException {
        if (path.equals("/data/")) {
            String areaId = null;
            String type = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                if (name.equals("areaid")) {
                    areaId = pair.substring(eq + 1);
                } else if (name.equals("type")) {
                    type = pair.substring(eq + 1);
                }
            }
            JSONObject area = areaId == null ? null : areas.optJSONObject(areaId);
            if (area == null || type == null) {
                return null;
            }
            switch (type) {
            case "observe":
                return observe(area);
            case "forecast3d":
                return forecast(area);
            case "index":
                return index(area);
            default:
                return null;
            }
        }
        if (!path.startsWith("/data/")) {
            return null;
        }
        boolean current = path.startsWith("/data/sk/");
        String page = path.substring(current ? 9 : 6);
        if (!page.endsWith(".html") || page.contains("/")) {
            return null;
        }
        JSONObject area = areas.optJSONObject(page.substring(0, page.length() - 5));
        if (area == null) {
            return null;
        }
        return current ? currentPage(area) : forecastPage(area);
    }

    private static String observe(JSONObject area) throws JSONException {
        JSONObject now = area.getJSONObject("observe");
        JSONObject l = new JSONObject()
                .put("l1", now.getString("temp"))
                .put("l2", now.getString("humidity"))
                .put("l3", now.getString("windLevel"))
                .put("l4", now.getString("windDirection"))
                .put("l7", now.getString("time"));
        return new JSONObject().put("l", l).toString();
    }

    private static String forecast(JSONObject area) throws JSONException {
        JSONArray days = area.getJSONArray("days");
        JSONArray f1 = new JSONArray();
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            f1.put(new JSONObject()
                    .put("fa", pair(day, "weather", 0)).put("fb", pair(day, "weather", 1))
                    .put("fc", pair(day, "temp", 0)).put("fd", pair(day, "temp", 1))
                    .put("fe", pair(day, "wind", 0)).put("ff", pair(day, "wind", 1))
                    .put("fg", pair(day, "windLevel", 0)).put("fh", pair(day, "windLevel", 1))
                    .put("fi", pair(day, "sun", 0) + "|" + pair(day, "sun", 1)));
        }
        String release = new SimpleDateFormat("yyyyMMdd").format(new Date())
                + area.getString("release").replace(":", "");
        return new JSONObject().put("f", new JSONObject().put("f0", release).put("f1", f1)).toString();
    }

    private static String index(JSONObject area) throws JSONException {
        JSONObject advice = area.getJSONObject("advice");
        JSONArray i = new JSONArray();
        for (String type : new String[] { "ct", "zs" }) {
            i.put(new JSONObject().put("i1", type).put("i4", pair(advice, type, 0)).put("i5", pair(advice, type, 1)));
        }
        return new JSONObject().put("i", i).toString();
    }

    private static String currentPage(JSONObject area) throws JSONException {
        JSONObject now = area.getJSONObject("observe");
        JSONObject info = new JSONObject()
                .put("temp", now.getString("temp"))
                .put("SD", now.getString("humidity"))
                .put("WS", now.getString("windLevel"))
                .put("WD", now.getString("windDirection"))
                .put("time", now.getString("time"));
        return new JSONObject().put("weatherinfo", info).toString();
    }

    private static String forecastPage(JSONObject area) throws JSONException {
        JSONObject advice = area.getJSONObject("advice");
        JSONObject info = new JSONObject()
                .put("date_y", new SimpleDateFormat("yyyy年M月d日").format(new Date()))
                .put("index", pair(advice, "ct", 0)).put("index_d", pair(advice, "ct", 1))
                .put("index_ag", pair(advice, "zs", 0)).put("index_ls", pair(advice, "zs", 1));
        for (String key : new String[] { "uv", "tr", "xc", "co", "cl" }) {
            info.put("index_" + key, advice.getString(key));
        }
        JSONArray days = area.getJSONArray("days");
        for (int n = 0; n < days.length(); n++) {
            JSONObject day = days.getJSONObject(n);
            info.put("temp" + (n + 1), pair(day, "temp", 0) + "~" + pair(day, "temp", 1));
            info.put("tempF" + (n + 1), fahrenheit(pair(day, "temp", 0)) + "~" + fahrenheit(pair(day, "temp", 1)));
            info.put("img" + (2 * n + 1), pair(day, "weather", 0));
            info.put("img" + (2 * n + 2), pair(day, "weather", 1));
            info.put("wind" + (n + 1), pair(day, "wind", 0));
            info.put("fl" + (n + 1), pair(day, "windLevel", 0));
        }
        return new JSONObject().put("weatherinfo", info).toString();
    }

    private static String pair(JSONObject object, String key, int index) throws JSONException {
        return object.getJSONArray(key).getString(index);
    }

    private static String fahrenheit(String celsius) {
        return celsius.isEmpty() ? "" : String.valueOf(Math.round(Integer.parseInt(celsius) * 9 / 5.0 + 32));
    }
}
