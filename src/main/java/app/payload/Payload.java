/*
 * Holds a request's URL, headers and body. The constructor stores the given references without
 * copying them.
 */
package app.payload;

import java.util.Map;

public class Payload {
    public String url;
    public Map<String, String> headers;
    public byte[] body;

    public Payload(String targetUrl, Map<String, String> headerMap, byte[] payloadBody) {
        this.url = targetUrl;
        this.headers = headerMap;
        this.body = payloadBody;
    }
}
