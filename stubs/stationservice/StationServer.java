package stationservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two SOAP 1.1 station services, a server that can't be reached from here. On
 * 127.0.0.1, it answers a POST to BASE_PATH + "IBikeSitesService" naming findBikeSites, and to
 * BASE_PATH + "IAbnormalSiteService" naming findAbnormalSites, with the JSON array read from
 * dataDir's sites.json or abnormal_sites.json for each request, or an empty response for a blank
 * file. Any other method gets HTTP 500.
 */
public class StationServer {
    public static final String BASE_PATH = "/service/";
    /** The folder that the data files are read from. */
    public static String dataDir = "stubs/stationservice/";
    /** The local name of the first element in the SOAP Body. */
    private static final Pattern METHOD = Pattern.compile("Body>\\s*<(?:\\w+:)?(\\w+)");
    private final HttpServer server;

    /** Starts listening on the port, or on any free one for 0. */
    public StationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        serve("IBikeSitesService", "findBikeSites", "sites.json");
        serve("IAbnormalSiteService", "findAbnormalSites", "abnormal_sites.json");
        server.start();
    }

    /** The base address of both services. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(String service, final String method, final String dataFile) {
        server.createContext(BASE_PATH + service, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Matcher named = METHOD.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                byte[] reply = new byte[0];
                int status = 500;
                if ("POST".equals(exchange.getRequestMethod()) && named.find() && named.group(1).equals(method)) {
                    String json = new String(Files.readAllBytes(Paths.get(dataDir + dataFile)), StandardCharsets.UTF_8).trim();
                    reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                            + "<soap:Body><" + method + "Response>"
                            + (json.isEmpty() ? "" : "<return>" + json.replace("&", "&amp;").replace("<", "&lt;") + "</return>")
                            + "</" + method + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
                    status = 200;
                    exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
                }
                exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        });
    }
}
