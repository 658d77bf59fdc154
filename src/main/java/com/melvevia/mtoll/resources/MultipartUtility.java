package com.melvevia.mtoll.resources;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends one multipart/form-data POST over HttpURLConnection. Headers are added first, then the
 * form fields and files in the order given; finish() closes the body and returns the server's
 * JSON reply.
 */
public class MultipartUtility {

    private static final String CRLF = "\r\n";

    private final String boundary;
    private final String charset;
    private final HttpURLConnection connection;
    private OutputStream outputStream;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        boundary = "----MtollBoundary" + System.currentTimeMillis();
        connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /**
     * Adds a request header. Headers must come before the first field or file.
     */
    public void addHeaderField(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + CRLF);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + CRLF);
        write("Content-Type: text/plain; charset=" + charset + CRLF);
        write(CRLF);
        write(value + CRLF);
    }

    /**
     * Adds the whole file as one part; a missing file throws before anything of the part is
     * written.
     */
    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        InputStream inputStream = new FileInputStream(uploadFile);
        try {
            String fileName = uploadFile.getName();
            String contentType = URLConnection.guessContentTypeFromName(fileName);
            if (contentType == null) {
                contentType = "application/octet-stream";
            }
            write("--" + boundary + CRLF);
            write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + CRLF);
            write("Content-Type: " + contentType + CRLF);
            write("Content-Transfer-Encoding: binary" + CRLF);
            write(CRLF);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            write(CRLF);
        } finally {
            inputStream.close();
        }
    }

    /**
     * Ends the body, sends the request and parses the reply as a JSON object. A status other than
     * 200 throws IOException, and a reply that is not a JSON object throws JSONException.
     */
    public JSONObject finish() throws IOException, JSONException {
        write("--" + boundary + "--" + CRLF);
        outputStream.flush();
        outputStream.close();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned status " + status);
            }
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    response.write(buffer, 0, bytesRead);
                }
            } finally {
                inputStream.close();
            }
            return new JSONObject(response.toString(charset));
        } finally {
            connection.disconnect();
        }
    }

    private void write(String text) throws IOException {
        if (outputStream == null) {
            outputStream = connection.getOutputStream();
        }
        outputStream.write(text.getBytes(charset));
    }
}
