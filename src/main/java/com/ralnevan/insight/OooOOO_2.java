package com.ralnevan.insight;

import android.os.Trace;

/**
 * Trace sections around the crash module's init steps: OooO0O0(label) begins one, OooO00o()
 * ends the last begun.
 */
public class OooOOO_2 {

    public static void OooO0O0(String label) {
        Trace.beginSection(label);
    }

    public static void OooO00o() {
        Trace.endSection();
    }
}
