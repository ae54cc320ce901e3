/*
 * Collects a multipart request body in memory and sends it as one POST through the shared
 * HttpClient. The constructor fills a header map from the form entries, adds the multipart
 * Content-Type built from the base class's boundary, and adds a gzip Content-Encoding when asked.
 * The gzip or plain body stream it picks writes into buffer. getResponse runs the base class's
 * getResponse, posts the buffered bytes and returns the reply as text.
 */
package app.monitor.net.upload;

import app.monitor.net.HttpClient;
import app.monitor.net.util.StreamCloser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BufferedMultipartUploader extends UploadRequest {
    public final ByteArrayOutputStream buffer;
    public final Map<String, String> headers;
    public final String url;

    public BufferedMultipartUploader(String uploadUrl, String fieldName, Map<String, String> formMap, boolean requireGzip) throws IOException {
        super(uploadUrl, fieldName, formMap, requireGzip);
        buffer = new ByteArrayOutputStream(8192);
        headers = new HashMap<>();
        this.url = uploadUrl;

        if (formMap != null && !formMap.isEmpty()) {
            // Form entries travel as HTTP headers, not body fields; the puts that follow run
            // afterwards, so they replace any form entry with the same name.
            headers.putAll(formMap);
        }

        headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (requireGzip) {
            gzipBodyStream = new GzipBodyStream(buffer);
            headers.put("Content-Encoding", "gzip");
        } else {
            plainBodyStream = new PlainBodyStream(buffer);
        }
    }

    @Override
    public String getResponse() throws IOException {
        super.getResponse();
        try {
            byte[] data = HttpClient.getInstance().post(url, buffer.toByteArray(), headers).getData();
            // Decodes with the platform default charset; the finally block closes the buffer
            // whether the post succeeds or fails.
            String response = new String(data);
            return response;
        } catch (Throwable t) {
            // Any failure is reported to the caller as an IOException.
            if (t instanceof IOException) {
                throw (IOException) t;
            }
            throw new IOException(t);
        } finally {
            StreamCloser.close(buffer);
        }
    }
}
