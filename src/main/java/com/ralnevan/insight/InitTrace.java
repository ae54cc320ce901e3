package com.ralnevan.insight;

import android.os.Trace;

/**
 * Trace sections around the crash module's init steps: beginSection(label) begins one, endSection()
 * ends the last begun.
 */
public class InitTrace {

    public static void beginSection(String label) {
        Trace.beginSection(label);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
