/*
 * Builds a javascript: URL that runs an SDK script, a bridge script and optional extra code inside
 * one anonymous function. Scripts are read as encrypted bytes from assets or a file, decrypted
 * with the MonitorGlobals app key, and cached in static fields, where an empty field means not yet
 * loaded.
 */
package webview.monitor;

import webview.event.MonitorGlobals;

public class WebViewJsInjector {
    public static String sdkScript = "";
    public static String bridgeScript = "";
    public static String pendingScript = "";

    public static String buildInjectScript(
            android.content.Context context,
            String sdkPath,
            String extraScript,
            boolean keepScripts
    ) {
        // An empty sdkPath loads the bundled SDK script from assets, otherwise it is read from the file system.
        if (android.text.TextUtils.isEmpty(sdkScript)) {
            byte[] raw = android.text.TextUtils.isEmpty(sdkPath)
                    ? readScriptBytes(context, "webview_monitor_js_file/hybrid-rangers-site-sdk.js", true)
                    : readScriptBytes(context, sdkPath, false);
            // A failed read or decryption leaves sdkScript empty, so the next call tries again.
            sdkScript = decryptAes(raw, MonitorGlobals.getAppKey());
        }

        if (android.text.TextUtils.isEmpty(bridgeScript)) {
            // The bridge script always comes from assets and stays cached once it decrypts to a
            // non-empty string.
            byte[] bridgeRaw = readScriptBytes(context, "webview_monitor_js_file/hybrid_bridge.js", true);
            bridgeScript = decryptAes(bridgeRaw, MonitorGlobals.getAppKey());
        }

        pendingScript = extraScript == null ? "" : extraScript;

        // The parts are joined in fixed order (SDK, bridge, extra), and a null extraScript adds
        // nothing.
        String script = " javascript:(  function(){ " + sdkScript + bridgeScript + pendingScript + " }  )() ";

        // When keepScripts is false, only bridgeScript stays cached once the URL is built.
        // The SDK script is read and decrypted again on the next call.
        if (!keepScripts) {
            sdkScript = "";
            pendingScript = "";
        }

        return script;
    }

    // Returns an empty string when decryption fails.
    public static String decryptAes(byte[] data, String key) {
        try {
            byte[] plain = new byte[0];
            try {
                // AES needs a 16, 24 or 32 byte key from key.getBytes(); any other length or bad
                // padding makes the inner catch fire and leaves plain empty.
                javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(key.getBytes(), "AES");
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
                plain = cipher.doFinal(data);
            } catch (Exception ignored) {
            }
            // The decrypted bytes are decoded with the platform default charset.
            return new String(plain);
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] readScriptBytes(android.content.Context context, String source, boolean fromAssets) {
        // Reads the whole stream in 1024-byte chunks until read returns -1.
        byte[] buffer = new byte[1024];
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        java.io.InputStream input = null;

        try {
            input = fromAssets
                    ? context.getAssets().open(source)
                    : new java.io.FileInputStream(source);

            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (Exception ignored) {
        } finally {
            // The stream is closed in finally whether or not reading succeeded.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Errors such as a missing asset or file are swallowed, so the result may be empty or hold
        // only the bytes read before the failure.
        return output.toByteArray();
    }
}
