package com.cydanix;

/**
 * Build constants of the app module (the Android build would generate this class). IS_PUBLISH is
 * true only for store builds; this build is not one.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cydanix";
    public static final boolean IS_PUBLISH = false;
}
