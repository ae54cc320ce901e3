/*
 * Shows top-of-screen toast messages in a normal or warning style, and can be called from any
 * thread. The public showNormalToast and showWarnToast overloads go through showToast, which posts
 * to a main-thread Handler. There it either builds the custom coloured banner through
 * showToastMessage and showColorToast, or falls back to a plain system toast. The application
 * context is fetched from ApplicationHelper on every call, so nothing here holds an Activity.
 */
package im.zego.ktv.chorus.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import im.zego.enjoycommon.provider.ApplicationHelper;
import im.zego.ktv.chorus.R;

public class ToastUtil {
    /**
     * Bound to the main Looper, so posted runnables run on the UI thread whichever thread called
     * showToast.
     */
    private static final Handler toastHandler = new Handler(Looper.getMainLooper());

    public enum ToastMessageType {
        NORMAL,
        WARN
    }

    /**
     * Does not post to the handler itself, so it must run on a thread with a Looper, normally the
     * main one; the showNormalToast and showWarnToast methods do that posting.
     */
    public static void showToastMessage(ToastMessageType type, String message) {
        showColorToast(type, message);
    }

    private static void showColorToast(ToastMessageType type, String message) {
        Context context = ApplicationHelper.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastLayout = inflater.inflate(R.layout.chorus_view_top_toast, null);
        TextView toastTextView = toastLayout.findViewById(R.id.tv_toast_message);
        toastTextView.setText(message);

        // Any type other than NORMAL, including null, gets the warning colour.
        if (type == ToastMessageType.NORMAL) {
            toastTextView.setBackgroundColor(context.getResources().getColor(R.color.chorus_bg_top_toast_normal));
        } else {
            toastTextView.setBackgroundColor(context.getResources().getColor(R.color.chorus_bg_top_toast_warn));
        }
        // Full screen width on the text, together with FILL_HORIZONTAL gravity and zero margins
        // below, makes the banner span the top of the screen from edge to edge.
        toastTextView.setWidth(context.getResources().getDisplayMetrics().widthPixels);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.setMargin(0, 0);
        toast.show();
    }

    public static void showNormalToast(String message) {
        showToast(ToastMessageType.NORMAL, message);
    }


    private static void showToast(ToastMessageType type, String message) {
        // On Android 11 (API 30) and later, custom-view toasts from an app in the background are
        // not shown, so this branch uses a plain text toast without the colour styling.
        if (ApplicationHelper.isOnBackground() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toastHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ApplicationHelper.getApplication(), message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            toastHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (type == ToastMessageType.NORMAL) {
                        showToastMessage(ToastMessageType.NORMAL, message);
                    } else {
                        showToastMessage(ToastMessageType.WARN, message);
                    }
                }
            });
        }
    }

    public static void showWarnToast(String message) {
        showToast(ToastMessageType.WARN, message);
    }

    /**
     * The string resource is resolved on the calling thread before posting, so an unknown id
     * throws there and not on the main thread.
     */
    public static void showNormalToast(int messageId) {
        showToast(ToastMessageType.NORMAL,
                ApplicationHelper.getApplication().getString(messageId)
        );
    }

    public static void showWarnToast(int messageId) {
        showToast(ToastMessageType.WARN,
                ApplicationHelper.getApplication().getString(messageId)
        );
    }
}
