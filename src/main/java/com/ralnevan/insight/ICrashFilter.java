package com.ralnevan.insight;

/**
 * Lets the host app drop a java crash before it is reported: true keeps it.
 */
public interface ICrashFilter {

    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
