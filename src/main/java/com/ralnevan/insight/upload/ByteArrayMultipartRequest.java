/*
 * Directs the multipart body streams into an in-memory buffer rather than a connection. At read
 * time it passes the URL, the buffered body bytes and the collected headers to the ApmInsight2
 * cryptor's encrypt call, and returns that call's result as text.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.ApmInsight2;
import app.file.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ByteArrayMultipartRequest extends MultipartRequest {

    public final ByteArrayOutputStream buffer;
    public final Map<String, String> headers;
    public final String url;

    public ByteArrayMultipartRequest(String url, String boundary, Map<String, String> headers, boolean compress)
        throws IOException {
        super(url, boundary, headers, compress);
        buffer = new ByteArrayOutputStream(8 * 1024);
        this.headers = new HashMap<>();
        this.url = url;
        if (headers != null && !headers.isEmpty()) {
            this.headers.putAll(headers);
        }
        // This is set after the caller's headers are copied, so it replaces any Content-Type the
        // caller supplied.
        this.headers.put("Content-Type", "multipart/form-data" + "; boundary=" + this.boundary);
        if (compress) {
            gzipStream = new RealGzipOutputStream(buffer);
            this.headers.put("Content-Encoding", "gzip");
        } else {
            plainStream = new PlainOutputStream(buffer);
        }
    }

    @Override
    public String readResponse() throws IOException {
        super.readResponse();
        byte[] toBytes1;
        try {
            toBytes1 = ApmInsight2.getCryptor().encrypt(url, buffer.toByteArray(), headers).getResult();
            return new String(toBytes1);
        } catch (Throwable th) {
            // Any failure in the cryptor call or its result yields the literal string "error"
            // rather than an exception, and the buffer is closed in either case.
            return "error";
        } finally {
            IoUtils.closeQuietly(buffer);
        }
    }
}
