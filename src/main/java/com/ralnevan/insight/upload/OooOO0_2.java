package com.ralnevan.insight.upload;

import com.ralnevan.insight.CrashType;

import java.io.File;

/**
 * The upload side as the crash files read it: the event names of launch and java crash
 * reports, whether uploads are on, and the upload of a crash's files.
 */
public class OooOO0_2 {

    /** the event name of a launch crash report */
    public static String OooOo() {
        return CrashType.LAUNCH.getName();
    }

    /** the event name of a java crash report */
    public static String OooOOoo() {
        return CrashType.JAVA.getName();
    }

    /** whether uploads are on */
    public static boolean OooO() {
        return CrashUploader.uploadEnabled;
    }

    /** uploads the files of one crash under its uuid */
    public static boolean OooOo0(String url, String uuid, File... files) {
        return CrashUploader.uploadCustomFiles(url, uuid, files);
    }
}
