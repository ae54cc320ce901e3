/*
 * Carries a response's status code and raw body bytes. The constructor does not set headers, so
 * they stay null until assigned, which is why getHeaders is nullable.
 */
package app.net;

import androidx.annotation.Nullable;

import java.util.Map;

public class HttpResponse {
    public int statusCode;
    public byte[] body;
    public Map<String, String> headers;

    public HttpResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
