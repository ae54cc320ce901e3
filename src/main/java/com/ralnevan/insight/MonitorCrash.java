package com.ralnevan.insight;

/**
 * The handle of one crash monitor registered with the crash module; holders keep it to tag and
 * report the crashes of their part of the app.
 */
public class MonitorCrash {
}
