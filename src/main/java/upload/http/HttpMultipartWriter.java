/*
 * Streams a multipart body directly onto an HttpURLConnection POST and reads the reply. The
 * constructor opens the connection and sets the boundary Content-Type, the caller's headers, the
 * auth headers and optional gzip encoding. It then takes the output stream, so all headers are
 * fixed before any part is written. Parts go through the base-class writers. getResponse closes
 * the body, checks the status and returns the reply body.
 */
package upload.http;

import webview.event.MonitorGlobals;

import android.text.TextUtils;

import com.bytedance.apm.common.utility.NetworkUtils;
import com.bytedance.services.apm.api.HttpResponse;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class HttpMultipartWriter extends MultipartWriter{

    public HttpURLConnection connection;

    public HttpMultipartWriter(String path, String charset, Map<String,String> headerMap, boolean enableGzip){
        super(charset, enableGzip);
        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            // SSL setup and request options must come before getOutputStream below, which opens
            // the connection.
            NetworkUtils.setupSSLFactory(connection);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty(CONTENT_TYPE, "multipart/form-data; boundary="
                    + boundary);

            // Caller headers are applied after Content-Type, so a Content-Type entry in headerMap
            // replaces the boundary value.
            if (headerMap != null && !headerMap.isEmpty()) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            applyAuthHeaders(connection);

            if (enableGzip) {
                connection.setRequestProperty(CONTENT_ENCODING, CONTENT_ENCODING_GZIP);
                // getOutputStream connects the request, so request properties can no longer be set
                // once the body stream exists.
                gzipStream = new GZIPOutputStream(connection.getOutputStream());
            } else {
                plainStream = new DataOutputStream(connection.getOutputStream());
            }
        } catch (IOException e) {
            // Any IOException from opening the connection is rethrown unchecked, so construction
            // fails without a declared exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Adds aid and x-auth-token only when a connection exists and MonitorGlobals.authToken is
     * non-empty.
     */
    public final void applyAuthHeaders(HttpURLConnection connection) {
        if(connection != null && !TextUtils.isEmpty(MonitorGlobals.authToken)) {
            connection.setRequestProperty("aid", MonitorGlobals.getAid());
            connection.setRequestProperty("x-auth-token", MonitorGlobals.authToken);
        }
    }

    @Override
    public HttpResponse getResponse() {
        // Finishes and closes the body before getResponseCode, which waits for the server's reply.
        super.getResponse();
        HttpResponse response = null;
        try {
            ArrayList<String> lines = new ArrayList<>();
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException that is rethrown unchecked, so
            // callers get an exception rather than a null response.
            if (code == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
                reader.close();
                connection.disconnect();
            } else {
                throw new IOException("Server returned non-OK status: " + code);
            }

            StringBuilder contents = new StringBuilder();
            // Lines are joined without separators, so a body of "a\nb" becomes "ab".
            for (String line: lines) {
                contents.append(line);
            }
            // getBytes uses the platform default charset.
            response = new HttpResponse(code, contents.toString().getBytes());
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            // This also runs after the success-path disconnect, so the connection is released on
            // both the success and failure paths.
            connection.disconnect();
        }
        return response;
    }

}
