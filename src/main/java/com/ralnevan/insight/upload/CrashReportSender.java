/*
 * Sends crash, ANR and event payloads to the upload endpoints that CrashUploader provides. The
 * synchronous JSON paths first write the request into the crash directory, then try the upload,
 * and delete that file only when the upload reports success, so a failed send leaves a copy on
 * disk. The async methods post to the shared worker thread and upload without writing a local copy
 * or checking the result. A single instance is created lazily with the ApmInsight2 context and
 * shared through getInstance.
 */
package com.ralnevan.insight.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmCrashes;
import com.ralnevan.insight.ApmInsight2;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crash.ApmConfig;
import app.crash.CrashFileUploader;
import app.crash.FamilyPresenterImpl;
import app.crash.WorkerThreads;
import app.file.DebugFlags;
import app.file.DeviceUtils;
import app.file.FileUtils;
import app.file.Logger;
import app.file.ProcessUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportSender {
    @SuppressLint("StaticFieldLeak")
    public static volatile CrashReportSender instance;
    public volatile Context context;

    public CrashReportSender(@NonNull Context context) {
        this.context = context;
    }

    public static CrashReportSender getInstance() {
        if (instance == null) {
            instance = new CrashReportSender(ApmInsight2.getContext());
        }
        return instance;
    }

    /**
     * Used for batched event reports. It writes the request with the default encryption setting
     * under a generated file name, then uploads it as plain JSON. Exceptions are logged and never
     * thrown.
     */
    public void sendCrashLog(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        try {
            String exceptionUploadUrl2 = CrashUploader.getExceptionUploadUrl2();
            File file = new File(DeviceUtils.getCrashDir(this.context), DeviceUtils.createFileName());
            FileUtils.writeRequestNoDump(file, file.getName(), exceptionUploadUrl2, jsonObject, CrashUploader.isEncryptDefault());
            if (CrashUploader.uploadJson(exceptionUploadUrl2, jsonObject.toString()).isSuccess()) {
                FileUtils.deleteRecursively(file);
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
    }

    /**
     * Returns true only when the upload succeeds and the saved copy has been deleted. The copy is
     * written before upload_scene and the debug flags are added, so the file on disk lacks those
     * fields.
     */
    public boolean sendDirect(long timestamp, JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return false;
        }
        try {
            String javaCrashUploadUrl2 = CrashUploader.getJavaCrashUploadUrl2();
            File file = new File(DeviceUtils.getCrashDir(this.context), DeviceUtils.fileNameFor(ApmInsight2.getAid()));
            FileUtils.writeRequestNoDump(file, file.getName(), javaCrashUploadUrl2, jsonObject, CrashUploader.isEncryptEnabled());
            jsonObject.put("upload_scene", "direct");
            DebugFlags.attachFlags(jsonObject);
            if (CrashUploader.uploadJsonEncrypted(javaCrashUploadUrl2, jsonObject.toString()).isSuccess()) {
                FileUtils.deleteRecursively(file);
                return true;
            }
            return false;
        } catch (Throwable th) {
            Logger.error(th);
            return false;
        }
    }

    public boolean sendFiles(String crashType, String crashFamilyType, String crashTime, List<String> list) {
        // Every string must be non-empty and the list must hold at least one entry; otherwise
        // false is returned without any network call.
        if (TextUtils.isEmpty(crashType) || TextUtils.isEmpty(crashFamilyType) || TextUtils.isEmpty(crashTime) || list == null || list.size() == 0) {
            return false;
        }
        try {
            return CrashUploader.uploadLogFiles(CrashUploader.getLogUploadUrl(), crashType, crashFamilyType, crashTime, list);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Attaches debug flags to crashParams, then uploads it together with the two given files and
     * the time file for the current moment. Any exception leaves the result false.
     */
    public boolean sendWithFiles(JSONObject crashParams, File storageFile, File nativeLogFile) {
        boolean result = false;
        try {
            String nativeCrashUploadUrl2 = CrashUploader.getNativeCrashUploadUrl2();
            DebugFlags.attachFlags(crashParams);
            result = CrashUploader.uploadDumpFiles(nativeCrashUploadUrl2, crashParams.toString(), storageFile, nativeLogFile, FamilyPresenterImpl.getTimeFile(System.currentTimeMillis())).isSuccess();
        } catch (Throwable th) {
            Logger.error(th);
        }
        return result;
    }

    /**
     * fileName names the saved request file and falls back to a generated ANR name when null,
     * while filename names the log file that is sent and then removed on success. The request file
     * is written only when deleteOnSuccess is true. Returns false without uploading when isCrash
     * is false or uploads are stopped, and also on any exception.
     */
    public boolean reportAnr(JSONObject params, long timestamp, boolean isCrash, String filename, boolean deleteOnSuccess, String fileName) {
        if (params == null || params.length() <= 0) {
            return false;
        }
        try {
            boolean success;
            String javaCrashUploadUrl2 = CrashUploader.getJavaCrashUploadUrl2();
            String logUUID = (fileName == null ? ApmInsight2.buildCrashFileName(timestamp, CrashType.ANR, false, false) : fileName);
            File file = new File(DeviceUtils.getCrashDir(this.context), logUUID);
            if (deleteOnSuccess) {
                FileUtils.writeRequestNoDump(file, file.getName(), javaCrashUploadUrl2, params, CrashUploader.isEncryptDefault());
            }
            if (!isCrash || Npth.isStopUpload()) {
                success = false;
            } else {
                params.put("upload_scene", "direct");
                params.put("crash_uuid", file.getName());
                DebugFlags.attachFlags(params);
                File[] traceFiles;
                // The last two slots are kept for the time file and the log file, and trace
                // entries fill from index zero. With two entries from other processes the array
                // has length four: traces at 0 and 1, the time file at 2 and the log file at 3.
                if (ApmConfig.isAnrAllProcessTraceEnabled()) {
                    // 附带其他进程的 trace 文件，跳过当前进程
                    Map traceEntries = FamilyPresenterImpl.getTracesByKey(timestamp, "anr_trace");
                    traceFiles = new File[traceEntries.size() + 2];
                    Iterator iterator = traceEntries.entrySet().iterator();
                    int traceIndex = 0;
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!((String) entry.getKey()).equals(ProcessUtils.getProcessName(this.context))) {
                            traceFiles[traceIndex] = DeviceUtils.getLogFile(this.context, ((FamilyPresenterImpl.TraceEntry) entry.getValue()).path);
                            traceIndex++;
                        }
                    }
                } else {
                    traceFiles = new File[2];
                }
                traceFiles[traceFiles.length - 1] = DeviceUtils.getLogFile(this.context, filename);
                traceFiles[traceFiles.length - 2] = FamilyPresenterImpl.getTimeFile(timestamp);
                // On success the request, log and stack files are removed, and the temp directory
                // too when Npth reports no crash. The remaining files in the exception directory
                // are then handed to CrashFileUploader as ANR.
                if (CrashUploader.uploadDumpFiles(javaCrashUploadUrl2, params.toString(), traceFiles).isSuccess()) {
                    success = true;
                    FileUtils.deleteRecursively(file);
                    FileUtils.deleteRecursively(DeviceUtils.getLogFile(this.context, filename));
                    FileUtils.deleteRecursively(DeviceUtils.getStackFile(this.context, filename));
                    if (!Npth.hasCrash()) {
                        FileUtils.deleteRecursively(DeviceUtils.getTempDir(ApmInsight2.getContext()));
                    }
                    CrashFileUploader.uploadCrashFiles(DeviceUtils.getExceptionDir(ApmInsight2.getContext()), CrashType.ANR, file.getName());
                } else {
                    success = false;
                }
            }
            return success;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Fire and forget: the upload runs on the worker thread and its result is ignored. A failure
     * to set upload_scene is only printed, and the upload still proceeds.
     */
    public void sendAsync(final JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        WorkerThreads.getThreadInstance().post2(new Runnable() {
            @Override
            public void run() {
                String javaCrashUploadUrl2 = CrashUploader.getJavaCrashUploadUrl2();
                try {
                    jsonObject.put("upload_scene", "direct");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CrashUploader.uploadJsonEncrypted(javaCrashUploadUrl2, jsonObject.toString());
            }
        });
    }

    public void sendWithDeviceId(final JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        WorkerThreads.getThreadInstance().post2(new Runnable() {
            @Override
            public void run() {
                try {
                    String portraitUrl = CrashUploader.getCrashPortraitUploadUrl2();
                    // Builds a query such as ?os=Android&aid=A&device_id=D. When the device id is
                    // empty, the placeholder null_device_id is sent; when aid is empty, neither
                    // aid nor device_id is added.
                    StringBuilder sb = new StringBuilder(portraitUrl);
                    String aid = ApmCrashes.getAid();
                    sb.append("?os=Android");
                    if (!TextUtils.isEmpty(aid)) {
                        sb.append("&aid=" + aid);
                        String deviceId = ApmCrashes.getDeviceId(aid);
                        if (!TextUtils.isEmpty(deviceId)) {
                            sb.append("&device_id=" + deviceId);
                        } else {
                            sb.append("&device_id=null_device_id");
                        }
                    }
                    // Exceptions from building the URL or from uploading are swallowed.
                    CrashUploader.uploadJsonEncrypted(sb.toString(), jsonObject.toString());
                } catch (Throwable th) {
                }
            }
        });
    }
}
