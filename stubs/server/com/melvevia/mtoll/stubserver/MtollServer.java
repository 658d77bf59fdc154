// Backend replacement for the app's server (R.string.serviceUrl, ".../mtoll/") and for the toll
// gate's local boom service (R.string.localServiceUrl, ".../boom/"): a small HTTP server on
// 127.0.0.1 that keeps everything in memory, starting from seed.json (see MtollBackend).
// Start: java com.melvevia.mtoll.stubserver.MtollServer [port]   (default port 8089)
package com.melvevia.mtoll.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MtollServer implements HttpHandler {

    public static final int DEFAULT_PORT = 8089;

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final MtollBackend backend;
    private HttpServer server;
    private ExecutorService executor;

    public MtollServer() throws IOException {
        backend = new MtollBackend();
    }

    /** Starts a server with a fresh copy of the seed on 127.0.0.1:port (0 picks a free port). */
    public static MtollServer start(int port) throws IOException {
        MtollServer s = new MtollServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last OTP sent to this phone (sign-up or porting); for tests, which have no SMS. */
    public String otpFor(String phone) {
        return backend.otpFor(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("mtoll backend replacement listening on http://127.0.0.1:" + port + "/mtoll/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        ObjectNode reply;
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/mtoll/files/")) {
                MtollBackend.Upload file = backend.file(path.substring("/mtoll/files/".length()));
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", file.contentType);
                    ex.sendResponseHeaders(200, file.data.length);
                    ex.getResponseBody().write(file.data);
                }
                ex.close();
                return;
            }
            Request request = new Request(ex, body);
            // One call at a time, reply written out before the data can change again.
            synchronized (backend) {
                if (path.startsWith("/mtoll/")) {
                    reply = backend.service(path.substring("/mtoll/".length()), request);
                } else if (path.startsWith("/boom/")) {
                    reply = backend.boom(path.substring("/boom/".length()), request);
                } else {
                    reply = backend.fail("This address is not served.");
                }
                out = MAPPER.writeValueAsString(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = backend.fail("The server could not process the request. Please try again.");
            out = MAPPER.writeValueAsString(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    /** One request: query, form and multipart text fields in params, files, and a JSON body. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, MtollBackend.Upload> files = new HashMap<>();
        public JsonNode json;
        /** Base of the URLs under which uploaded files are served back, e.g. http://host:port/mtoll/files/ */
        public final String filesUrl;

        Request(HttpExchange ex, byte[] body) throws IOException {
            String host = ex.getRequestHeaders().getFirst("Host");
            filesUrl = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/mtoll/files/";
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
                if (m.find()) {
                    parseMultipart(body, m.group(1), params, files);
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (body.length > 0 && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
                json = MAPPER.readTree(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** multipart/form-data: parts without a file name are text fields, the others files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, MtollBackend.Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start < body.length && body[start] == '\r') start++;
            if (start < body.length && body[start] == '\n') start++;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end > start && body[end - 1] == '\n') end--;
            if (end > start && body[end - 1] == '\r') end--;
            int skip = 4;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                skip = 2;
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, Math.min(headerEnd + skip, end), end);
                String name = headerValue(headers, "(?:^|[;\\s])name=\"([^\"]*)\"");
                String fileName = headerValue(headers, "filename=\"([^\"]*)\"");
                if (name != null && fileName != null) {
                    String contentType = headerValue(headers, "Content-Type:\\s*([^\\r\\n;]+)");
                    files.put(name, new MtollBackend.Upload(fileName, contentType != null ? contentType.trim() : "application/octet-stream", data));
                } else if (name != null) {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
