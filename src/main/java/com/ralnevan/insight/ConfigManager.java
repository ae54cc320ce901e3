/*
 * Holds the crash module's settings as plain fields read through getters; ApmInsight2 keeps one
 * shared instance. Upload addresses default to empty strings, reporting of caught errors defaults
 * on, and getEncryptImpl never returns null. isCrashIgnored checks a stack text against the ignore
 * list under that list's lock.
 */
package com.ralnevan.insight;

import java.util.ArrayList;
import java.util.List;

/**
 * The crash module's settings: the upload addresses, whether caught errors are reported, the
 * payload encryption and the stack fragments whose crashes are ignored.
 */
public class ConfigManager {

    /**
     * Empty rather than null, so a caller can test the length without a null check.
     */
    private String javaCrashUploadUrl = "";
    private String nativeCrashUploadUrl = "";
    private String launchCrashUploadUrl = "";
    private String exceptionUploadUrl = "";
    private String crashPortraitUploadUrl = "";
    private String alogUploadUrl = "";
    private String fileUploadUrl = "";
    private String bundleUploadUrl = "";
    private boolean reportErrorEnable = true;
    private IEncrypt encryptImpl;
    private final List<String> ignoredCrashes = new ArrayList<>();

    public String getJavaCrashUploadUrl() {
        return javaCrashUploadUrl;
    }

    public String getNativeCrashUploadUrl() {
        return nativeCrashUploadUrl;
    }

    public String getLaunchCrashUploadUrl() {
        return launchCrashUploadUrl;
    }

    public String getExceptionUploadUrl() {
        return exceptionUploadUrl;
    }

    public String getCrashPortraitUploadUrl() {
        return crashPortraitUploadUrl;
    }

    public String getAlogUploadUrl() {
        return alogUploadUrl;
    }

    public String getFileUploadUrl() {
        return fileUploadUrl;
    }

    public String getBundleUploadUrl() {
        return bundleUploadUrl;
    }

    public boolean isReportErrorEnable() {
        return reportErrorEnable;
    }

    public void setEncryptImpl(IEncrypt encryptImpl) {
        this.encryptImpl = encryptImpl;
    }

    /** Without an encryption set by the host app the payload goes as it is. */
    public IEncrypt getEncryptImpl() {
        IEncrypt impl = encryptImpl;
        // The fallback lambda returns its input array itself, not a copy, and a new one is made on
        // each call.
        return impl != null ? impl : data -> data;
    }

    public boolean isCrashIgnored(String stackText) {
        if (stackText == null) {
            return false;
        }
        // Plain substring match: fragment "Foo.bar" matches "at Foo.bar(Foo.java)"; an empty list
        // ignores nothing.
        synchronized (ignoredCrashes) {
            for (String fragment : ignoredCrashes) {
                if (stackText.contains(fragment)) {
                    return true;
                }
            }
        }
        return false;
    }
}
