// Stand-in for the face-verification SDK's facade (vendor SDK not on Maven Central).
// Face verification cannot run on this machine: every verify call answers with a failed response.
package com.alipay.face.api;

import android.content.Context;
import java.util.Map;

public class ZIMFacade {

    /** The SDK's own failure code for a verification that did not run. */
    public static final int CODE_NOT_SUPPORTED = 2002;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
    }

    /** Device meta info sent with a verification request; this stand-in has no device data. */
    public static String getMetaInfos(Context context) {
        return "{}";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        if (callback != null) {
            callback.response(new ZIMResponse(CODE_NOT_SUPPORTED, "face verification is not available"));
        }
    }
}
