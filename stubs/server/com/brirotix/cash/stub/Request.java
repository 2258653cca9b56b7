// Stand-in API server: one request as an endpoint sees it (form fields, uploads, session user).
package com.brirotix.cash.stub;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    private final ApiServer server;
    private final String method;
    private final String path;
    private final String host;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final String contentType;
    private final byte[] body;

    Request(ApiServer server, String method, String path, String host, String query, String contentType, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.host = host;
        this.contentType = contentType;
        this.body = body;
        parseUrlEncoded(query);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(contentType, body);
        } else if (contentType == null || contentType.toLowerCase().contains("x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** "http://host:port" as the app reached the server; prefix for URLs handed back (files, ipAddress). */
    public String baseUrl() {
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + server.port() : host);
    }

    public ApiServer server() {
        return server;
    }

    public State state() {
        return server.state();
    }

    public Settings settings() {
        return server.settings();
    }

    /** The form field, "" when absent. */
    public String field(String name) {
        return field(name, "");
    }

    public String field(String name, String defaultValue) {
        String value = fields.get(name);
        return value == null ? defaultValue : value;
    }

    public boolean has(String name) {
        String value = fields.get(name);
        return value != null && !value.isEmpty();
    }

    public Map<String, String> fields() {
        return fields;
    }

    /** A field holding hundredths (what Util.getLongWithString sends) as an amount: "1234" -> 12.34. */
    public BigDecimal cents(String name) {
        String value = field(name).trim();
        return value.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(value).movePointLeft(2).setScale(2, RoundingMode.DOWN);
    }

    /** cents(name) above zero; else the "01" reply "Please enter an amount.". */
    public BigDecimal amount(String name) {
        BigDecimal amount = cents(name);
        if (amount.signum() <= 0) {
            throw new ApiException(State.CODE_FAILED, "Please enter an amount.");
        }
        return amount;
    }

    /** A file sent as a multipart part, else a Base64 form field of that name; null if neither. */
    public Upload upload(String name) {
        Upload upload = uploads.get(name);
        if (upload == null && has(name)) {
            upload = new Upload(name, field("fileName", name), "application/octet-stream", Base64.getMimeDecoder().decode(field(name)));
        }
        return upload;
    }

    public Map<String, Upload> uploads() {
        return uploads;
    }

    /** The session key the app sent (the login reply's "key"). */
    public String key() {
        return field("key");
    }

    /** The logged-in user; throws the "98" (no session) or "99" (replaced by a newer login) reply. */
    public User user() {
        return state().sessionUser(key());
    }

    public User userOrNull() {
        try {
            return user();
        } catch (ApiException e) {
            return null;
        }
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!name.isEmpty()) {
                fields.put(name, value);
            }
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
                break;
            }
            headerStart += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headerEnd + 4, Math.max(0, next - 2 - (headerEnd + 4)));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null && fileName != null) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                uploads.put(name, new Upload(name, fileName, type, content.toByteArray()));
            } else if (name != null) {
                fields.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(param + "=")) {
                    return part.substring(param.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The raw body (a PUT object upload, or any body that is not form fields) and its content type. */
    public byte[] body() {
        return body;
    }

    public String contentType() {
        return contentType == null ? "application/octet-stream" : contentType;
    }
}
