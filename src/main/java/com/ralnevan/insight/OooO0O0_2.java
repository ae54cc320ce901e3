package com.ralnevan.insight;

import android.util.Log;

/**
 * The crash module's reporter of its own errors: the errors it catches in its own work
 * ("NPTH_CATCH") and its messages go to the log under the module's tag.
 */
public class OooO0O0_2 {

    private static final String TAG = "npth";
    private static volatile OooO0O0_2 instance;

    public static OooO0O0_2 OooO00o() {
        if (instance == null) {
            synchronized (OooO0O0_2.class) {
                if (instance == null) {
                    instance = new OooO0O0_2();
                }
            }
        }
        return instance;
    }

    /** reports a message */
    public void OooO00o(String message) {
        Log.w(TAG, message);
    }

    /** reports an error caught under the tag */
    public void OooO0OO(String tag, Throwable throwable) {
        Log.w(TAG, tag, throwable);
    }
}
