/*
 * Holds the Application instance and an initialized flag in public static fields, read through
 * getters; nothing here sets them.
 */
package app.util5;

import android.app.Application;

public class AppContext {

    public static Application application;
    public static boolean initialized;

    public static Application getApplication() {
        return application;
    }

    public static boolean isInitialized() {
        return initialized;
    }

}
