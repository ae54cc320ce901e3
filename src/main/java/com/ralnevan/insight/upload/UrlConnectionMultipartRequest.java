/*
 * Streams a multipart POST straight to an HttpURLConnection opened in the constructor. The
 * constructor also obtains the output stream, so body writing can start as soon as construction
 * ends. readResponse reads the reply only for status 200 and always disconnects afterwards.
 */
package com.ralnevan.insight.upload;

import app.common2.NetworkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlConnectionMultipartRequest extends MultipartRequest {

    public final HttpURLConnection connection;

    public UrlConnectionMultipartRequest(String url, String boundary, Map<String, String> headers, boolean compress) throws IOException {
        super(url, boundary, headers, compress);
        this.connection = (HttpURLConnection) new URL(url).openConnection();
        NetworkUtils.setupSSLFactory(connection);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type",
            "multipart/form-data" + "; boundary=" + this.boundary);
        // Caller headers are applied after Content-Type, so a caller entry with that name replaces
        // the multipart value.
        if (headers != null) {
            Set<Map.Entry<String, String>> headerSet = headers.entrySet();
            for (Map.Entry<String, String> entry : headerSet) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (compress) {
            connection.setRequestProperty("Content-Encoding",
                                          "gzip");
            // With compress set, writes go through RealGzipOutputStream wrapping the connection
            // stream, which matches the gzip Content-Encoding header set just above.
            gzipStream = new RealGzipOutputStream(connection.getOutputStream());
        } else {
            plainStream = new PlainOutputStream(connection.getOutputStream());
        }
    }

    @Override
    public String readResponse() throws IOException {
        super.readResponse();
        List<String> response = new ArrayList<>();
        try {
            int responseCode = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, raises IOException, and the
            // finally block still disconnects.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + responseCode);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            }
        } finally {
            connection.disconnect();
        }
        // Lines are joined with no separator, so a body of a, newline, b returns ab.
        StringBuilder builder = new StringBuilder();
        for (String l : response) {
            builder.append(l);
        }
        return builder.toString();
    }
}
