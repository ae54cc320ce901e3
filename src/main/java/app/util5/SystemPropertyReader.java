/*
 * Reads an Android system property by calling SystemProperties.get through reflection. If that
 * yields null or empty, it runs the getprop command and takes the first line of output. The
 * reflected Method is cached in a static field after the first lookup. checkMiui separately tests
 * whether a miui.os.Build class can be loaded.
 */
package app.util5;

import apm.util.ApmUtils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static Method getPropMethod = null;
    public static boolean isMiui = false;
    public static boolean miuiChecked = false;

    public static String cachedProperty = null;

    public static String getSystemProperty(String str) {
        String str2;
        String str3 = "";
        BufferedReader bufferedReader = null;
        try {
            if (getPropMethod == null) {
                getPropMethod = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class});
            }
            str2 = (String) getPropMethod.invoke(null, new Object[]{str});
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure counts as an empty result and sends control to the getprop
            // fallback.
            str2 = str3;
        }
        if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        // Falls back to the getprop command when reflection yields nothing
        try {
            Process exec = Runtime.getRuntime().exec("getprop " + str);
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            str3 = bufferedReader.readLine();
            exec.destroy();
        } catch (Throwable e3) {
        } finally {
            ApmUtils.closeQuietly(bufferedReader);
        }
        // Returns null when getprop prints nothing, and the empty string when running the command
        // throws.
        return str3;
    }

    public static boolean checkMiui() {
        boolean hasClass = true;
        try {
            Class.forName("miui.os.Build");
            isMiui = hasClass;
            return hasClass;
        } catch (Exception e) {
            // Returns the stored isMiui, which stays false unless an earlier call found the class.
            return isMiui;
        }
    }
}
