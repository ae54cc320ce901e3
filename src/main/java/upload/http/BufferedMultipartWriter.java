/*
 * Collects the whole multipart body in an in-memory buffer and sends it in one POST through
 * MonitorGlobals.httpService when getResponse is called. The constructor builds the header map,
 * including the boundary Content-Type, optional auth headers and gzip encoding. It then wraps the
 * buffer in the stream that the base-class part writers fill.
 */
package upload.http;

import apm.util.ApmUtils;

import webview.event.MonitorGlobals;

import android.text.TextUtils;

import com.bytedance.services.apm.api.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class BufferedMultipartWriter extends MultipartWriter {

    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
    public final String url;
    public final Map<String, String> headers = new HashMap<>();

    public BufferedMultipartWriter(String url, String charset, Map<String, String> headerMap,
                            boolean enableGzip) {
        super(charset, enableGzip);
        this.url = url;
        if (headerMap != null && !headerMap.isEmpty()) {
            headers.putAll(headerMap);
        }
        // This is set after copying headerMap, so a caller's Content-Type is replaced by one that
        // carries this writer's boundary.
        headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);

        // Auth headers are added only when the channel is non-empty, and the channel value is sent
        // as the token.
        if(!TextUtils.isEmpty(MonitorGlobals.getChannel())) {
            headers.put("aid", MonitorGlobals.getAid());
            headers.put("x-auth-token", MonitorGlobals.getChannel());
        }

        try {
            if (enableGzip) {
                gzipStream = new GZIPOutputStream(buffer);
                headers.put("Content-Encoding", "gzip");
            } else {
                plainStream = new DataOutputStream(buffer);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public HttpResponse getResponse() {
        HttpResponse response = null;
        // Writes the closing delimiter and closes the stream first, which also writes the gzip
        // trailer, so the buffer holds the complete body before it is posted.
        super.getResponse();
        try {
            response = MonitorGlobals.httpService.doPost(url, buffer.toByteArray(),
                    headers);
        } catch (Exception e) {
            // a failed request yields no response
        } finally {
            // The buffer is closed whether or not the post succeeded.
            ApmUtils.closeSafely(buffer);
        }
        return response;
    }

}
