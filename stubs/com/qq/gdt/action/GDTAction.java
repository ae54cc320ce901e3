// Stand-in for the ad platform's user-action reporting SDK (vendor SDK not on Maven Central):
// it sends nothing and knows no click or channel id.
package com.qq.gdt.action;

import android.content.Context;

public final class GDTAction {

    private GDTAction() {
    }

    public static void setAnidEnable(boolean enable) {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey) {
    }

    public static void start() {
    }

    public static void logAction(String actionType) {
    }

    /** The click id the install came from; none without the real SDK. */
    public static String getClickID(Context context) {
        return null;
    }

    /** The channel id the install came from; none without the real SDK. */
    public static String getChannelID(Context context) {
        return null;
    }
}
