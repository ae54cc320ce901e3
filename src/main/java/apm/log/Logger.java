/*
 * Static logging facade: error calls go through the swappable printer field, while warn and info
 * write straight to android.util.Log. Every level is silent when printer is null. Warn, info and
 * the default printer also stay silent until AppContext reports it is initialized.
 */
package apm.log;

import android.util.Log;

import app.util5.AppContext;

public class Logger {

    /**
     * Replaceable at runtime; setting it to null mutes every level, including warn and info.
     */
    public static LogPrinter printer = new AndroidLogPrinter();


    public static void debug(String tag, String msg) {
        if (printer != null) {
            // The default printer writes no debug output; only its check is left.
            AppContext.isInitialized();
        }
    }


    public static void error(String tag, String msg, Throwable tr) {
        if (printer != null) {
            printer.error(tag, msg, tr);
        }
    }


    public static void error(String tag, String msg) {
        if (printer != null) {
            printer.error(tag, msg);
        }
    }

    /**
     * Printer is only checked for null here and its methods are not called, so a custom printer
     * never receives warnings or info messages.
     */
    public static void warn(String tag, String msg, Throwable tr) {
        if (printer != null && AppContext.isInitialized()) {
            Log.w(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        if (printer != null && AppContext.isInitialized()) {
            Log.w(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (printer != null && AppContext.isInitialized()) {
            Log.i(tag, msg);
        }
    }


    public static class AndroidLogPrinter implements LogPrinter {


        @Override
        public void error(String tag, String msg) {
            if (AppContext.isInitialized()) {
                Log.e(tag, msg);
            }
        }

        @Override
        public void error(String tag, String msg, Throwable tr) {
            if (AppContext.isInitialized()) {
                Log.e(tag, msg, tr);
            }
        }
    }
}
