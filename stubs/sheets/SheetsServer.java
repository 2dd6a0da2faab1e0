/*
 * A small stand-in for the Sheets API's values endpoint, for runs and tests, on 127.0.0.1:
 * GET /v4/spreadsheets/{id}/values/{range}?key=K answers {"range": ..., "values": [[...]]} with the
 * rows and columns of the A1 range (such as Sheet1!A2:G7) taken from a tab-separated sheet file,
 * each row without its empty trailing cells, as the real service answers.
 * A request with no key is refused.
 */
package sheets;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SheetsServer {
    private static final Pattern A1_RANGE = Pattern.compile("(?:[^!]*!)?([A-Z]+)(\\d*):([A-Z]+)(\\d*)");
    private final HttpServer server;
    private final Path sheetFile;

    public SheetsServer(Path sheetFile) throws IOException {
        this.sheetFile = sheetFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v4/spreadsheets/", this::answer);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String range = path.substring(path.lastIndexOf('/') + 1);
        Matcher a1 = A1_RANGE.matcher(range);
        int status = 200;
        Object body;
        // Any non-empty key passes; the service also checks that the key is valid.
        if (query == null || !query.matches("(.*&)?key=[^&]+.*")) {
            status = 403;
            body = Map.of("error", Map.of("code", 403, "message", "The request is missing a valid API key."));
        } else if (!a1.matches()) {
            status = 400;
            body = Map.of("error", Map.of("code", 400, "message", "Unable to parse range: " + range));
        } else {
            // The range is echoed as it was sent, and the spreadsheet id is ignored; the service
            // answers with the range normalized, naming the sheet when the request did not.
            body = Map.of("range", range, "values", cells(a1));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private List<List<String>> cells(Matcher a1) throws IOException {
        List<String> lines = Files.readAllLines(sheetFile, StandardCharsets.UTF_8);
        int firstRow = a1.group(2).isEmpty() ? 1 : Integer.parseInt(a1.group(2));
        int lastRow = a1.group(4).isEmpty() ? lines.size() : Math.min(Integer.parseInt(a1.group(4)), lines.size());
        int firstColumn = column(a1.group(1));
        int lastColumn = column(a1.group(3));
        List<List<String>> rows = new ArrayList<>();
        // Every row in the range is kept, even an empty one at the end, which becomes an empty
        // list; the service leaves out empty trailing rows.
        for (int row = firstRow; row <= lastRow; row++) {
            String[] line = lines.get(row - 1).split("\t", -1);
            List<String> cells = new ArrayList<>(Arrays.asList(line).subList(Math.min(firstColumn - 1, line.length), Math.min(lastColumn, line.length)));
            while (!cells.isEmpty() && cells.get(cells.size() - 1).isEmpty()) {
                cells.remove(cells.size() - 1);
            }
            rows.add(cells);
        }
        return rows;
    }

    /** Column letters to a 1-based index: A is 1, Z is 26, AA is 27. */
    private static int column(String letters) {
        int index = 0;
        for (char letter : letters.toCharArray()) {
            index = index * 26 + (letter - 'A' + 1);
        }
        return index;
    }
}
