// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.enjoycommon.util;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast, ignoring the window-token error Android 7.1 throws for late toasts. */
public class SafeToast {
    public static void show(Context context, String msg, int duration) {
        if (context == null) return;
        try {
            Toast.makeText(context, msg, duration).show();
        } catch (RuntimeException ignored) {
        }
    }
}
