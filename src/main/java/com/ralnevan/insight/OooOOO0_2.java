package com.ralnevan.insight;

/**
 * The origin exception monitor step of the crash module's init (CrashManager.doInitAsync).
 * This build has no origin exception source to watch, so the step starts nothing.
 */
public class OooOOO0_2 {

    public static void OooO00o() {
    }
}
