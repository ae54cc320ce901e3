package com.ralnevan.insight;

/**
 * The origin exception monitor step of the crash module's init (CrashManager.doInitAsync).
 * This build has no origin exception source to watch, so the step starts nothing.
 */
public class OriginExceptionMonitor {

    public static void start() {
    }
}
