// Stand-in for the Sensors Analytics SDK's JSHookAop (its Maven Central artifacts hold no classes): the
// hooks the app calls before each WebView load. The real SDK injects its JS bridge here; this one does nothing.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;
import java.util.Map;

public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void postUrl(View webView, String url, byte[] postData) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
    }
}
