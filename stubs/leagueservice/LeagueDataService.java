/*
 * LeagueDataService: a stand-in for the league's REST data service, the external JSON-collection
 * database the app syncs its tables from. It is meant for local runs and tests only.
 *
 * GET /collections/<Name> answers with the contents of <dataDir>/<Name>.json (read fresh at every
 * request, so a test can change a file between syncs); any query string such as ?apiKey=... is
 * ignored. An unknown collection or a missing file answers 404. Every other path answers 200 with a
 * short text body, which serves as the app's connectivity ping. Uses only the JDK.
 */
package leagueservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class LeagueDataService {
    private static final String PREFIX = "/collections/";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final List<String> COLLECTIONS = Arrays.asList("Events", "TeamParticipant", "Group",
            "EventTeamParticipant", "GroupTeamParticipant", "Venue", "Round", "Matches", "Points");

    private final HttpServer server;
    private final File dataDir;

    private LeagueDataService(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /**
     * Binds 127.0.0.1:port (0 picks any free port) and starts serving the files in dataDir.
     */
    public static LeagueDataService start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final LeagueDataService service = new LeagueDataService(server, dataDir);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    service.handle(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return service;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            send(exchange, 200, "text/plain; charset=utf-8", "League data service stand-in is running\n".getBytes(UTF8));
            return;
        }
        String name = path.substring(PREFIX.length());
        File file = new File(dataDir, name + ".json");
        byte[] body = null;
        if (COLLECTIONS.contains(name) && file.isFile()) {
            try {
                body = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                body = null;
            }
        }
        if (body == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("No such collection: " + name + "\n").getBytes(UTF8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
