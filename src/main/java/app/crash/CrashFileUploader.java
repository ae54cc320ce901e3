/*
 * Gathers the extra files that the registered CrashInfoCallbacks name for a crash and sends them
 * through CrashUploadFacade to the configured file upload URL. For ANR, uploadCrashFiles uploads
 * the files at once. For other types it writes their paths into an external_files record in the
 * crash directory, which uploadExternalFiles reads back and uploads under the given uuid. Both
 * methods return early when ApmConfig reports data collection disabled, and both swallow errors.
 */
package app.crash;

import android.text.TextUtils;

import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.CrashGlobals;
import com.ralnevan.insight.upload.CrashUploadFacade;

import app.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CrashFileUploader {
    public static void uploadCrashFiles(File crashDir, CrashType type, String uuid) {
        try {
            if (!ApmConfig.isDataCollectionEnabled()) {
                return;
            }
            // ANR files are uploaded directly; other crash types only record the file paths
            File externaFileJson = type == CrashType.ANR ? null : new File(crashDir, "external_files");
            // An existing external_files record means paths for this crash were already written,
            // so the method stops instead of appending a second copy.
            if (externaFileJson != null && externaFileJson.exists()) {
                return;
            }
            // Creates the directory so the path record can be written inside it.
            crashDir.mkdirs();
            List<File> uploadFileList = new ArrayList<>();
            List<CrashInfoCallback> crashInfoCallbacks = CrashManager.getCallbackManager().getCrashInfoCallbacks();
            for (CrashInfoCallback callback : crashInfoCallbacks) {
                File[] uploadFiles = callback.crashFileList(type);
                if (uploadFiles == null) {
                    continue;
                }
                // the total size limit applies to each callback's files separately
                long size = 0L;
                for (File file : uploadFiles) {
                    if (file.exists() && !file.isDirectory()) {
                        if (type == CrashType.ANR) {
                            long length = file.length();
                            // ANR files above 1 MiB (1048576 bytes) are skipped outright.
                            if (length > 1024 * 1024) {
                                continue;
                            }
                            long newSize = size + length;
                            // A file that would push the callback's total past 20 MiB is skipped,
                            // but later smaller files can still fit. For example, with 19.5 MiB
                            // taken, a 0.8 MiB file is left out while a 0.4 MiB one is added.
                            if (newSize <= 20 * 1024 * 1024) {
                                uploadFileList.add(file);
                                size = newSize;
                            }
                        } else {
                            // Only the absolute path is recorded, one per line, and no size limit
                            // applies to non-ANR types here.
                            FileUtils.writeText(externaFileJson, file.getAbsolutePath() + '\n', true);
                        }
                    }
                }
            }
            if (type == CrashType.ANR && !uploadFileList.isEmpty()) {
                File[] files = uploadFileList.toArray(new File[0]);
                CrashUploadFacade.uploadCustomFiles(CrashGlobals.configManager().getFileUploadUrl(), uuid, files);
                // Every non-null callback receives the whole uploaded list, not just the files it
                // named.
                for (CrashInfoCallback callback : crashInfoCallbacks) {
                    if (callback != null) {
                        callback.onFileUpload(uploadFileList);
                    }
                }
            }
        } catch (Throwable ignore) {
        }

    }

    public static void uploadExternalFiles(File crashDir, String uuid) {
        if (!ApmConfig.isDataCollectionEnabled()) {
            return;
        }
        File externaFileJson = new File(crashDir, "external_files");
        if (!externaFileJson.exists()) {
            return;
        }
        try {
            JSONArray jsonArray = FileUtils.readJsonArray(externaFileJson.getAbsolutePath());
            if (jsonArray == null) {
                return;
            }
            List<File> uploadFileList = new ArrayList<>();
            // Here a single 20 MiB total covers all recorded paths, with no 1 MiB cap per file.
            // Empty entries and files that no longer exist are skipped.
            long size = 0L;
            for (int i = 0; i < jsonArray.length(); i++) {
                String filePath = jsonArray.optString(i);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        long newSize = size + file.length();
                        if (newSize <= 20 * 1024 * 1024) {
                            uploadFileList.add(file);
                            size = newSize;
                        }
                    }
                }
            }

            // The upload and the onFileUpload notifications run even when no path qualified, with
            // an empty list.
            File[] files = uploadFileList.toArray(new File[0]);
            CrashUploadFacade.uploadCustomFiles(CrashGlobals.configManager().getFileUploadUrl(), uuid, files);
            for (CrashInfoCallback callback : CrashManager.getCallbackManager().getCrashInfoCallbacks()) {
                if (callback != null) {
                    callback.onFileUpload(uploadFileList);
                }
            }
        } catch (Exception ignore) {
        }
    }
}
