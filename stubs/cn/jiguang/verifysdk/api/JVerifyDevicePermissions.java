// Stand-in for the JVerification (one-click login) SDK's device switches (the SDK is not on Maven
// Central).
package cn.jiguang.verifysdk.api;

public class JVerifyDevicePermissions {
    private static boolean iccidEnable = true;

    public static void setIccidEnable(boolean enable) {
        iccidEnable = enable;
    }

    public static boolean isIccidEnable() {
        return iccidEnable;
    }
}
