/*
 * Builds request URLs by appending an sdk_version=1 pair and then every entry with a non-null
 * value as UTF-8 form-encoded query parameters. urlEncode wraps URLEncoder and turns an
 * unsupported charset into IllegalArgumentException.
 */
package app.util5;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    public static String urlEncode(String s, String charset) {
        try {
            return URLEncoder.encode(s, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String appendQueryParams(String baseUrl, Map<String, String> params) {
        // TextUtils.isDigitsOnly is true for an empty string, so an empty or all-digit base URL
        // comes back unchanged, as it does when params is null or empty.
        if (TextUtils.isDigitsOnly(baseUrl) || params == null || params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder url = new StringBuilder(baseUrl);
        if (url.indexOf("?") < 0) url.append('?');

        // The URL now holds a '?'. The pair is added bare only if '?' is the last character;
        // otherwise '&' goes first, so "a?x=1" becomes "a?x=1&sdk_version=1".
        if (url.toString().endsWith("?")) {
            url.append(urlEncode("sdk_version", "UTF-8")).append('=')
                    .append(urlEncode(String.valueOf(1), "UTF-8"));
        } else {
            url.append('&').append(urlEncode("sdk_version", "UTF-8")).append('=')
                    .append(urlEncode(String.valueOf(1), "UTF-8"));
        }

        if (params.size() > 0) {
            for (Map.Entry entry : params.entrySet()) {
                // Entries with a null value are skipped. Because sdk_version is already present,
                // each added entry gets a leading '&'.
                if (params.get(entry.getKey()) != null) {
                    if (url.toString().endsWith("?")) {
                        url.append(urlEncode(entry.getKey().toString(), "UTF-8"))
                                .append('=')
                                .append(urlEncode(params.get(entry.getKey()).toString(), "UTF-8"));
                    } else {
                        url.append('&').append(urlEncode(entry.getKey().toString(), "UTF-8"))
                                .append('=')
                                .append(urlEncode(params.get(entry.getKey()).toString(), "UTF-8"));
                    }
                }
            }
        }
        return url.toString();
    }
}
