package com.ralnevan.insight;

/**
 * The app's ids and addresses as the crash settings read them: getAid() the aid, getBundleUploadUrl()
 * the address the activity bundles go to.
 */
public class HostAppInfo {

    public static String getAid() {
        return ApmInsight2.getAid();
    }

    public static String getBundleUploadUrl() {
        return ApmInsight2.getConfigManager().getBundleUploadUrl();
    }
}
