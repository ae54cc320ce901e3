package com.ralnevan.insight;

import android.util.Log;

/**
 * The crash module's reporter of its own errors: the errors it catches in its own work
 * ("NPTH_CATCH") and its messages go to the log under the module's tag.
 */
public class InternalErrorReporter {

    private static final String TAG = "npth";
    private static volatile InternalErrorReporter instance;

    public static InternalErrorReporter getInstance() {
        if (instance == null) {
            synchronized (InternalErrorReporter.class) {
                if (instance == null) {
                    instance = new InternalErrorReporter();
                }
            }
        }
        return instance;
    }

    /** reports a message */
    public void reportMessage(String message) {
        Log.w(TAG, message);
    }

    /** reports an error caught under the tag */
    public void reportError(String tag, Throwable throwable) {
        Log.w(TAG, tag, throwable);
    }
}
