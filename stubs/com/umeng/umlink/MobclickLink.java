// Stand-in for Umeng's deep-link SDK (vendor SDK not on Maven Central): a link URI is handed back
// as its path and query parameters; there are never install parameters.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;

public final class MobclickLink {
    private MobclickLink() {}

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || listener == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }

    public static void getInstallParams(Context context, boolean clipboard, UMLinkListener listener) {
        if (listener != null) {
            listener.onInstall(new HashMap<>(), Uri.EMPTY);
        }
    }
}
