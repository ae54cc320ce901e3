package com.ralnevan.insight;

import androidx.annotation.Nullable;

/**
 * Reads a file that appeared in a watched directory (CrashManager.processReportFile,
 * AnrFileWatcher): the text to report, or null for a file it does not handle.
 */
public interface OooO_2 {

    @Nullable
    String a(String dir, String fileName);
}
