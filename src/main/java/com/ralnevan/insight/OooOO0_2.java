package com.ralnevan.insight;

/**
 * The app's ids and addresses as the crash settings read them: OooO0O0() the aid, OooOo0O()
 * the address the activity bundles go to.
 */
public class OooOO0_2 {

    public static String OooO0O0() {
        return ApmInsight2.getAid();
    }

    public static String OooOo0O() {
        return ApmInsight2.getConfigManager().getBundleUploadUrl();
    }
}
