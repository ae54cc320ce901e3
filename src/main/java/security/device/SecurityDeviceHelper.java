/*
 * Wraps a device-security SDK through reflection so the app runs with whichever of two SDK class
 * sets is present. initSdkLoad picks FaceSecDevice or, failing that, SecurityDevice, then caches
 * its singleton and its lx and lp methods in static fields. init runs that load once and then
 * starts the SDK with a context. getDeviceToken, lp and lx call into the cached instance and have
 * no effect until loading has succeeded. Failures are caught rather than thrown, and final
 * failures are reported through SgomInfoManager.sReportCrash when it is set.
 */
package security.device;

import android.content.Context;

import com.alipay.zoloz.toyger.SgomInfoManager;

import face.security.device.api.FaceSecDevice;
import face.security.device.api.FaceSecInitListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;

public class SecurityDeviceHelper {

    /**
     * Set by init after its first initSdkLoad call, so later init calls skip reloading the SDK
     * classes; initSdkLoad itself does not read it.
     */
    public static boolean bInit = false;

    /**
     * Holds 0 until an SDK class set is found, then 1 for FaceSecDevice or 2 for SecurityDevice;
     * initSdkLoad resets it to 0 at its start.
     */
    public static String load_state = "0";

    public static String getLoadState() {
        return load_state;
    }

    /**
     * Calls the SDK's getDeviceToken(bizId) reflectively and reads the public code and token
     * fields of the result object. It returns an empty string when loading has not succeeded, when
     * the result is null, or when an exception is thrown before the token is accepted.
     */
    public static String getDeviceToken(final String bizId) {
        // The reporter may be null, so each report below is guarded by a null check.
        SgomInfoManager.IReport vrs = SgomInfoManager.sReportCrash;
        String sRet = "";

        if (null != deviceClass && null != deviceInstance) {
            try {
                Method method = deviceClass.getMethod("getDeviceToken", String.class);
                Object resultObj = method.invoke(deviceInstance, bizId);
                if (null != resultObj) {
                    Class resultClass = resultObj.getClass();

                    Field codeField = resultClass.getField("code");
                    int code = (Integer) codeField.get(resultObj);

                    Field tokenField = resultClass.getField("token");
                    Object tmp = tokenField.get(resultObj);
                    String sTmp = String.valueOf(tmp);

                    // the token is used when the code is 10000 or the token is not empty
                    if (10000 == code || sTmp.length() > 0) {
                        sRet = sTmp;
                    }

                    if (null != vrs) {
                        // Code and token are reported for each non-null result, whether or not the
                        // token was accepted.
                        vrs.onReport("securityDevcie", "", null, "code", String.valueOf(code), "deviceToken", sTmp);
                    }

                } else {
                    if (null != vrs) {
                        vrs.onReport("securityDevcie", "", null, "getDeviceTokenError", "Security token is null.");
                    }
                }
            } catch (Throwable tx2) {
                if (null != vrs) {
                    vrs.onReport("securityDevcie", "getDeviceTokenError", tx2);
                }
            }
        }
        return sRet;
    }

    /**
     * Delegates to getDeviceToken with the same bizId, so both return the same result.
     */
    public static String getDeviceToken2(final String bizId) {
        return getDeviceToken(bizId);
    }

    public static void initSdkLoad() {

        load_state = "0";
        Class clazz = null;
        Class clazz2 = null;

        SgomInfoManager.IReport vrs = SgomInfoManager.sReportCrash;

        try {
            // class literals never throw ClassNotFoundException; this keeps the handler legal
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // If FaceSecDevice cannot be loaded, the Throwable lands in the catch, which tries
            // SecurityDevice next; clazz and clazz2 stay null if both fail.
            clazz = FaceSecDevice.class;
            int i = FaceSecDevice.NO_UNIQUE_DEVICE_DATA;
            clazz2 = FaceSecInitListener.class;
            load_state = "1";
        } catch (Throwable cx) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                clazz = SecurityDevice.class;
                int i = SecurityDevice.NO_UNIQUE_DEVICE_DATA;
                clazz2 = SecurityInitListener.class;
                load_state = "2";
            } catch (Throwable cx2) {
                // Only a failure of the second class set is reported; a failure of the first is
                // just the cue to fall back.
                if (null != vrs) {
                    vrs.onReport("securityDevcie", "initError", cx2);
                }

            }
        }

        // Both fields are overwritten on every call and become null when neither class set loaded.
        deviceClass = clazz;
        listenerClass = clazz2;

        // Without a device class there is nothing to look up, and deviceInstance, lxMethod and
        // lpMethod keep whatever they held before.
        if (null == deviceClass) {
            return;
        }

        try {
            // getInstance is static, so invoke gets a null receiver. If a lookup throws, the
            // assignments after it are skipped; for example, a missing lp leaves lpMethod
            // unchanged while deviceInstance and lxMethod are set.
            Method method = deviceClass.getMethod("getInstance");

            deviceInstance = method.invoke(null);

            Method method1 = deviceClass.getMethod("lx");

            lxMethod = method1;


            Method method2 = deviceClass.getMethod("lp", new Class[]{int.class, String.class});

            lpMethod = method2;
        } catch (Throwable tx) {
            if (null != vrs) {
                vrs.onReport("securityDevcie", "initError", tx);
            }
        }

    }

    public static Method lpMethod;
    public static Method lxMethod;
    public static Object deviceInstance;

    public static Class<?> listenerClass; // FaceSecInitListener or SecurityInitListener
    public static Class<?> deviceClass; // FaceSecDevice or SecurityDevice

    public static int NO_UNIQUE_DEVICE_DATA = 1981886512;

    public static int NOT_INITIALIZED_CODE = -1773006078;

    /**
     * Forwards lvl and msg to the cached lp method; it does nothing until initSdkLoad has set both
     * the instance and the method.
     */
    public static void lp(final int lvl, final String msg) {

        SgomInfoManager.IReport vrs = SgomInfoManager.sReportCrash;

        if (null != deviceInstance && null != lpMethod) {
            try {
                lpMethod.invoke(deviceInstance, lvl, msg);
            } catch (Throwable tx) {
                if (null != vrs) {
                    vrs.onReport("securityDevcie", "lpError", tx);
                }
            }
        }

    }

    /**
     * Loads the SDK on the first call only, then starts it with the given context; a null context
     * or a missing instance makes it return without calling the SDK.
     */
    public static void init(final Context context, final boolean bIpv6) {
        SgomInfoManager.IReport vrs = SgomInfoManager.sReportCrash;
        if (!bInit) {
            initSdkLoad();
            bInit = true;

        }
        if (null == deviceClass || null == listenerClass) {
            return;
        }

        if (null != context && null != deviceInstance) {
            try {
                // The initWithOptions(Context, String, Map, listener) signature is tried first; if
                // it is missing or throws, the catch falls back to init(Context, String,
                // listener). The listener argument is passed as null in both calls.
                Method method = deviceClass.getMethod("initWithOptions", Context.class, String.class, Map.class, listenerClass);
                Map options = null;
                // With bIpv6 false the options map stays null rather than empty.
                if (bIpv6) {
                    options = new HashMap();
                    options.put("IPv6", "1");
                }

                method.invoke(deviceInstance, context, "YOUR_APP_KEY", options, null);
            } catch (Throwable tx) {
                try {
                    Method method1 = deviceClass.getMethod("init", new Class[]{Context.class, String.class, listenerClass});

                    method1.invoke(deviceInstance, context, "YOUR_APP_KEY", null);
                } catch (Throwable tx2) {
                    if (null != vrs) {
                        vrs.onReport("securityDevcie", "initError", tx2);
                    }
                }
            }

        }


    }


    /**
     * Invokes the cached no-argument lx method on the SDK instance; it does nothing until
     * initSdkLoad has set both.
     */
    public static void lx() {
        SgomInfoManager.IReport vrs = SgomInfoManager.sReportCrash;
        if (null != deviceInstance && null != lxMethod) {
            try {
                lxMethod.invoke(deviceInstance);
            } catch (Throwable tx) {
                if (null != vrs) {
                    vrs.onReport("securityDevcie", "lxError", tx);
                }
            }
        }
    }


}
