package com.ralnevan.insight;

import androidx.annotation.Nullable;

/**
 * Reads a file that appeared in a watched directory (CrashManager.processReportFile,
 * AnrFileWatcher): the text to report, or null for a file it does not handle.
 */
public interface ReportFileReader {

    @Nullable
    String readFile(String dir, String fileName);
}
