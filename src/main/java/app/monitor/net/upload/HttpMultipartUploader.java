/*
 * Streams a multipart request body straight into an HttpURLConnection instead of buffering it. The
 * constructor opens a POST connection, applies NetworkUtils' SSL setup, sets the multipart
 * Content-Type from the base class's boundary and copies every form entry in as a request header.
 * Only then does it open the output stream that the gzip or plain body stream wraps, because
 * getOutputStream connects and headers can no longer be set after that. getResponse runs the base
 * class's getResponse, checks the status and reads the reply text.
 */
package app.monitor.net.upload;

import app.common2.NetworkUtils;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * HTTP multipart uploader
 */

public class HttpMultipartUploader extends UploadRequest {
    public final HttpURLConnection connection;

    public HttpMultipartUploader(String url, String fieldName, Map<String, String> formMap, boolean requireGzip) throws IOException {
        super(url, fieldName, formMap, requireGzip);
        URL requestUrl = new URL(url);
        connection = (HttpURLConnection) requestUrl.openConnection();
        NetworkUtils.setupSSLFactory(connection);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        // These run after Content-Type is set, so a form entry named Content-Type replaces the
        // multipart one.
        if (formMap != null) {
            Iterator<Map.Entry<String, String>> iterator = formMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        if (requireGzip) {
            connection.setRequestProperty("Content-Encoding", "gzip");
            // Opening the output stream connects, so every header must already be set by this
            // point.
            gzipBodyStream = new GzipBodyStream(connection.getOutputStream());
        } else {
            plainBodyStream = new PlainBodyStream(connection.getOutputStream());
        }
    }

    @Override
    public String getResponse() throws IOException {
        super.getResponse();
        BufferedReader reader;
        List<String> responseData = new ArrayList<>();
        int responseCode = connection.getResponseCode();
        // Only status 200 counts as success. Any other code, including other 2xx codes,
        // disconnects and throws an IOException that carries the code.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            reader = new BufferedReader(new InputStreamReader(connection
                    .getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                responseData.add(line);
            }
            reader.close();
            connection.disconnect();
            // Lines are joined without separators, so line breaks in the reply are dropped; for
            // example "a\nb" comes back as "ab".
            StringBuilder responseStr = new StringBuilder();
            for (String str : responseData) {
                responseStr.append(str);
            }
            return responseStr.toString();
        }
        connection.disconnect();
        throw new IOException("Server returned non-OK status: "
                + responseCode);
    }
}
