/*
 * Posts a custom header, two form fields and a 10000-byte file through MultipartUtility to an
 * HttpServer on 127.0.0.1. The handler records the method, the path and two headers, and copies
 * the body before replying with a small JSON object, which finish must return parsed. The recorded
 * body is then split on the boundary taken from Content-Type, and each part is keyed by its name
 * attribute.
 */
package com.melvevia.mtoll.resources;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MultipartUtilityTest {

    /** A server on 127.0.0.1 records the request; each part must arrive whole, the file byte for byte. */
    @Test
    public void postsHeadersFieldsAndFileAndReturnsTheJsonReply() throws Exception {
        final Map<String, String> got = new HashMap<>();
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads the whole body before sending the reply that finish waits for, so got
        // and body are complete when they are read after finish returns.
        server.createContext("/", ex -> {
            got.put("method", ex.getRequestMethod());
            got.put("path", ex.getRequestURI().getPath());
            got.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            got.put("header", ex.getRequestHeaders().getFirst("Test-Header"));
            InputStream in = ex.getRequestBody();
            for (int b; (b = in.read()) >= 0; ) body.write(b);
            byte[] reply = "{\"statusType\":\"success\",\"text\":\"Saved.\"}".getBytes(StandardCharsets.UTF_8);
            // The exact reply length is sent, so the client reads a fixed-length body.
            ex.sendResponseHeaders(200, reply.length);
            OutputStream out = ex.getResponseBody();
            out.write(reply);
            out.close();
        });
        server.start();
        byte[] image = new byte[10000];
        // Because 7 and 256 share no factor, i * 7 cast to a byte runs through all 256 values
        // again and again. A part that drops, adds or re-encodes bytes therefore fails the array
        // comparison.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        File file = File.createTempFile("licence", ".png");
        Files.write(file.toPath(), image);
        JSONObject reply;
        try {
            MultipartUtility multipart = new MultipartUtility(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/mtoll/licenseDetail", "UTF-8");
            multipart.addHeaderField("Test-Header", "Header-Value");
            multipart.addFormField("licenseDetailDTO", "{\"licenseNumber\":\"DL-0420\"}");
            multipart.addFormField("name", "राम कुमार");
            multipart.addFilePart("licensePic", file);
            reply = multipart.finish();
        } finally {
            server.stop(0);
            file.delete();
        }
        assertEquals("success", reply.getString("statusType"));
        assertEquals("Saved.", reply.getString("text"));
        assertEquals("POST", got.get("method"));
        assertEquals("/mtoll/licenseDetail", got.get("path"));
        assertEquals("Header-Value", got.get("header"));
        Matcher boundary = Pattern.compile("multipart/form-data; boundary=(.+)").matcher(got.get("type"));
        assertTrue(got.get("type"), boundary.matches());

        // the parts between the boundaries, by name, each as its headers and its bytes
        String raw = new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        assertTrue(raw.startsWith(delimiter + "\r\n") && raw.endsWith(delimiter + "--\r\n"));
        Map<String, String[]> parts = new HashMap<>();
        // The last four chars, the closing dashes and CRLF, are cut before splitting on CRLF plus
        // the delimiter. Each piece is then one part, led by leftover delimiter text or a CRLF,
        // which the substring from Content-Disposition drops. The empty trailing piece is
        // discarded by split.
        for (String part : raw.substring(0, raw.length() - 4).split(Pattern.quote("\r\n" + delimiter))) {
            // Limit 2 splits only at the first blank line, so a CRLF pair inside the file bytes
            // stays in the data.
            String[] headAndData = part.substring(part.indexOf("Content-Disposition")).split("\r\n\r\n", 2);
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(headAndData[0]);
            assertTrue(name.find());
            parts.put(name.group(1), headAndData);
        }
        assertEquals(3, parts.size());
        assertEquals("{\"licenseNumber\":\"DL-0420\"}", parts.get("licenseDetailDTO")[1]);
        // The name's bytes are decoded as UTF-8, so the Devanagari text must have been sent in the
        // charset given to the constructor.
        assertEquals("राम कुमार", new String(parts.get("name")[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        String[] filePart = parts.get("licensePic");
        assertTrue(filePart[0], filePart[0].contains("filename=\"" + file.getName() + "\"")
                && filePart[0].contains("Content-Type: image/png"));
        // Comparing bytes, not strings, catches any change to the file's content, including a
        // trailing CRLF left in the part.
        assertArrayEquals(image, filePart[1].getBytes(StandardCharsets.ISO_8859_1));
    }
}
