/*
 * Holds a debug flag read once, at class load, from the watson_assist tag's DEBUG log level.
 */
package app.log3;

import android.util.Log;

public class WatsonLog {
    public static boolean debug = Log.isLoggable("watson_assist", Log.DEBUG);


    public static void log(String msg) {
    }
}
