/*
 * Sends POST requests over HttpURLConnection and turns every outcome into an HttpResponse; GET is
 * not implemented and returns null. post applies the headers, writes the body, then reads the
 * reply. A 200 reply's body is returned, gunzipped if the server declares gzip. Any other status
 * becomes 206 and any exception becomes 207, each with a short text body, and the connection is
 * always disconnected.
 */
package com.ralnevan.insight.upload;

import app.common2.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import app.file.IoUtils;
import app.file.Logger;
import app.net.HttpClient;
import app.net.HttpResponse;

public final class HttpTransport implements HttpClient {

    @Override
    public HttpResponse get(String uri, Map<String, String> requestProperty) {
        return null;
    }

    @Override
    public HttpResponse post(String uri, byte[] body, Map<String, String> requestProperty) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(uri).openConnection();
            NetworkUtils.setupSSLFactory(conn);
            conn.setDoOutput(true);
            if (requestProperty != null) {
                for (final Map.Entry<String, String> entry : requestProperty.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            conn.setRequestMethod("POST");

            // A null or empty body writes nothing; the request is then sent when the response code
            // is read.
            if (body != null && body.length > 0) {
                DataOutputStream os = null;
                try {
                    os = new DataOutputStream(conn.getOutputStream());
                    os.write(body);
                    os.flush();
                } finally {
                    IoUtils.closeQuietly(os);
                }
            }

            final int code = conn.getResponseCode();
            // Only exactly 200 reads the body, so a 204 reply yields 206 with the text "http
            // response code 204".
            if (code == 200) {
                is = conn.getInputStream();
                byte[] data;
                // The reply is decompressed only when the server declares gzip, which matches the
                // Accept-Encoding header that postRaw sends.
                if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                    GZIPInputStream gis = null;
                    try {
                        gis = new GZIPInputStream(is);
                        data = readFully(gis);
                    } finally {
                        IoUtils.closeQuietly(gis);
                    }
                } else {
                    data = readFully(is);
                }
                return new HttpResponse(200, data);
            } else {
                return new HttpResponse(206, ("http response code " + code).getBytes());
            }
        } catch (final Throwable e) {
            Logger.error(e);
            // The exception message, which may be null, becomes the body text.
            return new HttpResponse(207, ("http response " + e.getMessage()).getBytes());
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Reads 8 KB chunks until end of stream and closes the given stream itself, so a later
     * closeQuietly on it is a second close.
     */
    public static byte[] readFully(final InputStream is) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int read;
        byte[] bytes = new byte[8192];
        while (-1 != (read = is.read(bytes))) {
            buffer.write(bytes, 0, read);
        }
        is.close();

        try {
            return buffer.toByteArray();
        } finally {
            IoUtils.closeQuietly(buffer);
        }
    }

}
