/*
 * Makes one fan-out Printer the main looper's message logging printer, so that several printers
 * can observe each dispatch line. install runs once, reads any printer already set on the main
 * Looper through reflection, and keeps it as the first entry so its output continues. addPrinter
 * only queues printers; MultiPrinter merges the queue at a dispatch start line and applies
 * removals after an end line, so a printer sees matching start and end pairs. install must run
 * before addPrinter, because printerWrapper is null until then.
 */
package app.anr;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class LooperPrinterUtils {
    public static MultiPrinter printerWrapper;

    public static boolean installed = false;
    public static Printer originalPrinter;

    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        printerWrapper = new MultiPrinter();
        originalPrinter = readLoggingPrinter();
        if (originalPrinter != null) {
            printerWrapper.printers.add(originalPrinter);
        }
        Looper.getMainLooper().setMessageLogging(printerWrapper);

    }

    /**
     * A printer already queued is not queued again, and the merge also skips printers that are
     * already active.
     */
    public static void addPrinter(Printer p) {
        if (p != null) {
            if (!printerWrapper.pendingAdd.contains(p)) {
                printerWrapper.pendingAdd.add(p);
                printerWrapper.hasAdds = true;

            }
        }
    }


    /**
     * Reads the private mLogging field of Looper; any reflection failure yields null, and install
     * then starts with an empty list.
     */
    public static Printer readLoggingPrinter() {
        try {
            Field field = Class.forName("android.os.Looper").getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception ignore) {
        }
        return null;
    }

    public static class MultiPrinter implements Printer {

        public List<Printer> printers = new ArrayList<>();
        public List<Printer> pendingRemoval = new ArrayList<>();
        public List<Printer> pendingAdd = new ArrayList<>();
        public boolean hasRemovals = false, hasAdds = false;

        @Override
        public void println(String line) {
            if (TextUtils.isEmpty(line)) return;
            getHook();

            // A line starting with > opens a dispatch, so printers joined here never receive the
            // end line of a dispatch whose start they missed.
            if (line.charAt(0) == '>') {
                if (hasAdds) {
                    for (Printer printer : pendingAdd) {
                        if (!printers.contains(printer)) {
                            printers.add(printer);
                        }
                    }
                    pendingAdd.clear();
                    hasAdds = false;
                }

            }
            // Only logs an error; the printers are still called.
            if (printers.size() > getMaxPrinters()) {
                Log.e("LooperPrinterUtils", "wrapper contains too many printer,please check if the useless printer have been removed");

            }
            for (Printer printer : printers) {
                if (printer != null) {
                    printer.println(line);
                }
            }
            if (line.charAt(0) == '<') {
                if (hasRemovals) {
                    for (Printer printer : pendingRemoval) {
                        printers.remove(printer);
                        pendingAdd.remove(printer);
                    }
                    pendingRemoval.clear();
                    hasRemovals = false;
                }

            }
            getHook();


        }
    }


    public static int getMaxPrinters() {
        return maxPrinters;
    }


    public static LooperHook getHook() {
        return null;
    }

    public static int maxPrinters = 5;


    public interface LooperHook {

    }
}
