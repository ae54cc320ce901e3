package com.ralnevan.insight.upload;

import com.ralnevan.insight.CrashType;

import java.io.File;

/**
 * The upload side as the crash files read it: the event names of launch and java crash
 * reports, whether uploads are on, and the upload of a crash's files.
 */
public class CrashUploadFacade {

    /** the event name of a launch crash report */
    public static String getLaunchEventName() {
        return CrashType.LAUNCH.getName();
    }

    /** the event name of a java crash report */
    public static String getJavaEventName() {
        return CrashType.JAVA.getName();
    }

    /** whether uploads are on */
    public static boolean isUploadEnabled() {
        return CrashUploader.uploadEnabled;
    }

    /** uploads the files of one crash under its uuid */
    public static boolean uploadCustomFiles(String url, String uuid, File... files) {
        return CrashUploader.uploadCustomFiles(url, uuid, files);
    }
}
