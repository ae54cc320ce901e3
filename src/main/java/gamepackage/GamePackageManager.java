/*
 * Finds or fetches a game package for a game id and reports its local path through a
 * ProgressCallback. startDownload checks the installed-version table first, which is filled
 * outside this class. It may compare that version with a downloaded copy through loadIfNewer, and
 * otherwise installs the copy recorded in packageStore. enqueue starts a download through
 * Downloader.DownloadEngine and forwards every listener event to the UI thread. The
 * downloadCallback processor runs on an executor once a download finishes: it deletes the previous
 * file and hands the new one to processPackage. Subclasses supply the directories, the
 * post-processing and the final download handling.
 */
package gamepackage;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import loadstage.StageHost.LoadStageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download5.DownloadCallback;
import app.download2.DownloadInfo;

import download.DownloadResultCallback;
import app.download5.Downloader;
import text.TextBuilder;

import remoteconfig.PackageConfig;

import config.ConfigRegistry;

import gamepackage.InstalledVersions;
import gamepackage.VersionHolder;

import app.data2.DownloadRequest;
import request.InstallRequest;
import request.LoadMode;

import fileutil.FileCleaner;
import fileutil.FileNameUtils;
import fileutil.FileUtils;
import fileutil.TaskLogger;

import executor.DownloadExecutors;

import logging.ClassTagUtils;
import logging.LogHelper;

import processor.DownloadProcessor;

import store.PackageStore;

import resource.ids.ViewIds;

import task.DownloadTask;

import sud.loading.LoadStep;
import sud.loading.LoadingCallback;
import sud.loading.PackageLoadingStage;
import sud.loading.PackageLoadingStage.InstallListener;

import tech.sud.gip.base.ThreadUtils;
import tech.sud.gip.core.PkgDownloadStatus;
import tech.sud.gip.core.SudGIP;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

public abstract class GamePackageManager implements DownloadCallback {
    public static final String TAG = ClassTagUtils.tagFor(GamePackageManager.class, TextBuilder.of("SudGIP "));

    /**
     * Records keyed by game id: get takes the id as a decimal string and remove takes the long.
     * Each record's size field holds the id, md5 names the directory and url holds the file name
     * inside it.
     */
    public final PackageStore packageStore;

    /**
     * Largest number of records trimDiskCache keeps, apart from the record of the game being
     * loaded.
     */
    public int cacheLimit = 10;

    //下载回调
    public final DownloadProcessor downloadCallback = new DownloadProcessor() {
        // Given to the engine in enqueue. It runs after the file is written and delivers
        // processPackage's result, or null, through the ResultCallback.
        @Override
        public void onDownloadSuccess(File file, long j, Object obj, final DownloadProcessor.ResultCallback b) {
            // Without a file or a DownloadInfo payload nothing is processed, and the callback
            // still completes, with null.
            if (file == null || !(obj instanceof DownloadInfo)) {
                ((DownloadResultCallback) b).onComplete(null);
                return;
            }
            LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess");
            final DownloadInfo downloadInfo = (DownloadInfo) obj;
            // Stores the long the engine passes with the file in the record, so processPackage and
            // later installs can read it as the offset.
            downloadInfo.offset = j;
            final DownloadProcessor.ResultCallback downloadCallback = b;
            // The package is processed off the calling thread
            DownloadExecutors.executor.execute(() -> processDownload(file, downloadInfo, downloadCallback));
        }

        // Runs on DownloadExecutors.executor. It removes the stale package first, then processes
        // the new one and completes the callback with the result.
        public final void processDownload(File file, DownloadInfo downloadInfo, DownloadProcessor.ResultCallback downloadCallback) {
            Object callbackValue;
            LogUtils.file("RealSudGamePackageManager", TextBuilder.of("processor onDownloadSuccess 子线程start:").append(file.getAbsolutePath()).toString());
            // The record under this game id still describes the previous download, because
            // processPackage has not run yet.
            DownloadInfo gamePackageInfo = packageStore.get(String.valueOf(downloadInfo.size));
            if (gamePackageInfo != null && !TextUtils.isEmpty(gamePackageInfo.url)) {
                File oldFile = new File(getLocalDir(gamePackageInfo.md5), gamePackageInfo.url);
                // Deletes only when the paths differ, so re-downloading to the same path does not
                // delete the new file.
                if (!oldFile.equals(file)) {
                    String oldFilePath = oldFile.getAbsolutePath();
                    LogUtils.file("RealSudGamePackageManager", "deleteOldPackage oldFile:" + oldFilePath + " newFile:" + file.getAbsolutePath());
                    FileCleaner.delete(oldFilePath);
                }
            }
            callbackValue = processPackage(downloadInfo, file);
            ((DownloadResultCallback) downloadCallback).onComplete(callbackValue);
        }
    };

    /**
     * Maps a directory key to an absolute directory. enqueue passes the URL's base name, while
     * lookups pass a record's md5 field.
     */
    public abstract String getDownloadDir(String str);

    /**
     * Called on the UI thread for every successful download started by enqueue, with the caller's
     * TaskListener.
     */
    public abstract void finishDownload(String str, long j, Object obj, DownloadTask downloadTask, TaskListener taskListener);

    /**
     * Turns the downloaded file into the value passed to onComplete. It runs off the UI thread.
     */
    public abstract Object processPackage(DownloadInfo downloadInfo, File file);

    /**
     * Hook applied to every downloaded-package path before it is reported. Embedded version
     * strings skip it.
     */
    public String resolvePath(String str) {
        return str;
    }

    public GamePackageManager(PackageStore packageStore2) {
        packageStore = packageStore2;
    }

    /**
     * Result order: the embedded package when the priority flag is set, then the embedded-package
     * rules, then the stored download. If none gives a path, onResult(false, "", true) is sent. A
     * null callback makes the call a no-op.
     */
    @Override
    public void startDownload(int type, long j, String str, final ProgressCallback progressCallback) {
        if (progressCallback != null) {
            // Only the exact string "true" in the advanced config enables this shortcut. It
            // reports the raw installed version string without any version check.
            if ("true".equals(SudGIP.getCfg().getAdvancedConfigMap().get("priority_embedded_game_pkg"))) {
                String version = ((InstalledVersions) VersionHolder.instance).versions.get(j);
                if (!TextUtils.isEmpty(version)) {
                    notifySuccess(version, j, progressCallback);
                    return;
                }
            }
            // Embedded packages count as enabled unless the remote config holds a full
            // settings.embedded entry that says otherwise.
            boolean isPackageConfigEnable = true;
            PackageConfig packageConfig = ConfigRegistry.packageConfig;
            if (!(packageConfig == null || packageConfig.settings == null || packageConfig.settings.embedded == null)) {
                isPackageConfigEnable = packageConfig.settings.embedded.enabled;
            }
            if (isPackageConfigEnable) {
                String localVersion = ((InstalledVersions) VersionHolder.instance).versions.get(j);
                if (!TextUtils.isEmpty(localVersion)) {
                    boolean matched = false;
                    Matcher matcher = Pattern.compile("\\d+(\\.\\d+){3}").matcher(localVersion);
                    String v = matcher.find() ? matcher.group() : null;
                    if (!TextUtils.isEmpty(v)) {
                        // With no expected version, the newer of the embedded and downloaded
                        // copies wins. With an expected version, the embedded copy is used only on
                        // an exact match. Any other case falls through to the stored download.
                        if (TextUtils.isEmpty(str)) {
                            long mgId = j;
                            loadIfNewer(mgId, v, localVersion, progressCallback);
                            matched = true;
                        } else if (v.equals(str)) {
                            notifySuccess(localVersion, j, progressCallback);
                            matched = true;
                        }
                    }
                    if (matched) {
                        return;
                    }
                }
            } else {
                // Embedded handling disabled: an installed entry is still reported. It is compared
                // with a download only when it holds a four-part version, and in this branch it
                // never falls through to the stored download.
                String version2 = ((InstalledVersions) VersionHolder.instance).versions.get(j);
                if (!TextUtils.isEmpty(version2)) {
                    Matcher matcher2 = Pattern.compile("\\d+(\\.\\d+){3}").matcher(version2);
                    String version3 = matcher2.find() ? matcher2.group() : null;
                    if (TextUtils.isEmpty(version3)) {
                        notifySuccess(version2, j, progressCallback);
                    } else {
                        long mgId2 = j;
                        loadIfNewer(mgId2, version3, version2, progressCallback);
                    }
                    return;
                }
            }
            // Stored-download path. A missing record, or a record without a file name, reports
            // failure.
            DownloadInfo gamePackageInfo = packageStore.get(String.valueOf(j));
            if (gamePackageInfo == null) {
                progressCallback.onResult(false, "", true);
                return;
            }
            LogUtils.file("RealSudGamePackageManager", "isPackageInstalled gamePackageInfo != null");
            SudLogger.d(TAG, "isPackageInstalled gamePackageInfo != null");
            if (TextUtils.isEmpty(gamePackageInfo.url)) {
                progressCallback.onResult(false, "", true);
                return;
            }
            String localDir = getLocalDir(gamePackageInfo.md5);
            final String localFilePath = new File(localDir, gamePackageInfo.url).getAbsolutePath();
            // Asks the engine to install the recorded file. The record's version is passed
            // together with the caller's expected version, and the check between them happens
            // inside install.
            InstallRequest loadRequest = new InstallRequest();
            loadRequest.mode = LoadMode.LoadMGPackageGamePackage;
            loadRequest.expectedVersion = str;
            loadRequest.version = gamePackageInfo.version;
            loadRequest.dir = localDir;
            loadRequest.fileName = gamePackageInfo.url;
            loadRequest.offset = gamePackageInfo.offset;
            loadRequest.type = type;
            boolean isOk = Downloader.DownloadEngine.INSTANCE.install(loadRequest);
            LogUtils.file("RealSudGamePackageManager", "isPackageInstalled isOk=" + isOk);
            SudLogger.d(TAG, "isPackageInstalled isOk=" + isOk);
            if (isOk) {
                // Refreshes the timestamp and saves the record, so a successful load is stored
                // again.
                gamePackageInfo.timestamp = System.currentTimeMillis();
                packageStore.save(gamePackageInfo);
                progressCallback.onResult(true, resolvePath(localFilePath), true);
                return;
            }
            // A failed install drops the record, and the next call reports failure at once unless
            // the package is downloaded again.
            packageStore.remove(j);
            progressCallback.onResult(false, "", true);
        }
    }

    /**
     * Reports the embedded version string as it is, with false as the third argument. Downloaded
     * paths are sent with true.
     */
    public void notifySuccess(String str, long j, ProgressCallback progressCallback) {
        progressCallback.onResult(true, str, false);
    }

    public String getLocalDir(String md5) {
        return getDownloadDir(md5);
    }

    /**
     * Uses the downloaded package when its version is newer than the embedded one, otherwise the embedded package.
     */
    public final void loadIfNewer(long j, String str, String str2, ProgressCallback progressCallback) {
        ProgressCallback progressCallback2 = progressCallback;
        DownloadInfo serverGamePackageInfo = packageStore.get(String.valueOf(j));
        // The download is considered only if its record has a version and a file name and the file
        // exists on disk.
        boolean flag = (serverGamePackageInfo == null || TextUtils.isEmpty(serverGamePackageInfo.version) || TextUtils.isEmpty(serverGamePackageInfo.url) || !FileCleaner.exists(new File(getLocalDir(serverGamePackageInfo.md5), serverGamePackageInfo.url).getAbsolutePath())) ? false : true;
        if (flag) {
            DownloadInfo serverGamePackageInfo2 = packageStore.get(String.valueOf(j));
            String version2 = serverGamePackageInfo2.version;
            // Parts are compared as longs. A part that is not a number throws
            // NumberFormatException from parseLong.
            String[] split = version2.split("\\.");
            String[] split2 = str.split("\\.");
            int min = Math.min(split.length, split2.length);
            long cmp = 0;
            int i = 0;
            while (true) {
                if (i >= min) {
                    break;
                }
                cmp = Long.parseLong(split[i]) - Long.parseLong(split2[i]);
                if (cmp != 0) {
                    break;
                }
                i++;
            }
            int result;
            if (cmp == 0) {
                int i2 = i;
                while (true) {
                    if (i2 >= split.length) {
                        int i3 = i;
                        while (true) {
                            if (i3 >= split2.length) {
                                result = 0;
                                break;
                            } else if (Long.parseLong(split2[i3]) > 0) {
                                result = -1;
                                break;
                            } else {
                                i3++;
                            }
                        }
                        break;
                    } else if (Long.parseLong(split[i2]) > 0) {
                        result = 1;
                        break;
                    } else {
                        i2++;
                    }
                }
            } else {
                result = cmp > 0 ? 1 : -1;
            }
            // Only a strictly newer download is used, so equal versions go to the embedded
            // package.
            if (result > 0) {
                progressCallback2.onResult(true, resolvePath(new File(getLocalDir(serverGamePackageInfo2.md5), serverGamePackageInfo2.url).getAbsolutePath()), false);
                return;
            }
        }
        // Reached when there is no usable download or it is not newer. The installed version
        // string is then reported.
        notifySuccess(str2, j, progressCallback2);
    }

    @Override
    public long enqueue(DownloadRequest loadRequest, final TaskListener t) {
        // The file name is the URL's base name plus the URL's extension if there is one. For
        // example, base name "pkg" and extension "zip" give "pkg.zip".
        String m = FileNameUtils.baseName(loadRequest.url);
        String lastPathSegment = MimeTypeMap.getFileExtensionFromUrl(loadRequest.url);
        String filePath = !TextUtils.isEmpty(lastPathSegment) ? m + "." + lastPathSegment : m;
        String localDir = getDownloadDir(m);
        FileUtils.ensureDir(localDir);
        DownloadInfo fetchFile = new DownloadInfo();
        // The new record keeps the URL in md5, the game id in size and the file name in url. It
        // travels with the request and reaches downloadCallback as its payload.
        fetchFile.md5 = loadRequest.url;
        fetchFile.size = loadRequest.mgId;
        fetchFile.version = loadRequest.version;
        fetchFile.url = filePath;
        loadRequest.info = fetchFile;
        LogUtils.file("RealSudGamePackageManager", "downloadPackage");
        SudLogger.d(TAG, "downloadPackage");
        final DownloadRequest downloadRequest = loadRequest;
        // Posts each engine event to the UI thread before the caller's TaskListener sees it.
        // Success is routed through finishDownload and not straight to the listener.
        final Downloader.DownloadProgressListener downloadProgressListener = new Downloader.DownloadProgressListener() {
            @Override
            public void onFailure(final int i, final String str, final DownloadTask downloadTask) {
                ThreadUtils.postUITask(() -> {
                    LogHelper.error("onDownloadFailure error:", str, "RealSudGamePackageManager");
                    SudLogger.d(GamePackageManager.TAG, "onDownloadFailure error:" + str);
                    t.onFailure(i, str, downloadTask);
                });
            }

            @Override
            public void onStart() {
                ThreadUtils.postUITask(() -> {
                    LogUtils.file("RealSudGamePackageManager", "onDownloadStart");
                    SudLogger.d(GamePackageManager.TAG, "onDownloadStart");
                    t.onStart();
                });
            }

            private void deliverSuccess(String str, long j, Object obj, DownloadTask downloadTask, TaskListener taskListener) {
                finishDownload(str, j, obj, downloadTask, taskListener);
            }

            @Override
            public void onSuccess(final String str, final long j, final Object obj, final DownloadTask downloadTask) {
                ThreadUtils.postUITask(() -> deliverSuccess(str, j, obj, downloadTask, t));
            }

            @Override
            public void onProgress(final long j, final long j2) {
                ThreadUtils.postUITask(() -> t.onProgress(j, j2));
            }

            @Override
            public void onStatusChanged(final long j, final long j2, final PkgDownloadStatus status) {
                ThreadUtils.postUITask(() -> t.onStatusChanged(j, j2, status));
            }

            // Lets the engine read the load mode of the request that started this download.
            @Override
            public LoadMode getMode() {
                return downloadRequest.mode;
            }
        };
        // Returns the id the engine gives this download. The post-processing in downloadCallback
        // runs before the listener's onSuccess.
        return Downloader.DownloadEngine.INSTANCE.download(loadRequest, localDir, filePath, downloadProgressListener, downloadCallback);
    }

    /**
     * Trims the store to cacheLimit records by deleting the records at the front of getAll's order
     * together with their files.
     */
    public void trimDiskCache(long currentMgId) {
        ArrayList<DownloadInfo> gamePackageInfoList = (ArrayList) packageStore.getAll();
        // With 13 records and a limit of 10, the first 3 are candidates. A skipped candidate for
        // currentMgId leaves the store above the limit.
        if (gamePackageInfoList.size() > cacheLimit) {
            for (DownloadInfo gamePackageInfo : gamePackageInfoList.subList(0, gamePackageInfoList.size() - cacheLimit)) {
                if (gamePackageInfo.size != currentMgId) {
                    TaskLogger.logWithId(TextBuilder.of("removeDiskCacheLimit mgId:"), gamePackageInfo.size, "RealSudGamePackageManager");
                    packageStore.remove(gamePackageInfo.size);
                    FileCleaner.delete(getLocalDir(gamePackageInfo.md5) + "/" + gamePackageInfo.url);
                }
            }
        }
    }

    /**
     * Cancels by game id alone, and the type argument is not used.
     */
    @Override
    public void cancel(int type, long j) {
        Downloader.DownloadEngine.INSTANCE.cancel(j);
    }

    /**
     * Expects an InstallListener as the callback. It sends the install-start, installing and
     * install-success messages in that order, then completes the LoadPackage step.
     */
    @Override
    public void report(int i, String str, EmptyCallback emptyCallback) {
        InstallListener installListener = (InstallListener) emptyCallback;
        LogUtils.file("SudGameLoadingStageLoadPackage", "PackageInstallListener.onInstallStart");
        String stageTag = PackageLoadingStage.TAG;
        SudLogger.d(stageTag, "PackageInstallListener.onInstallStart");
        PackageLoadingStage stage = installListener.this$0;
        // Each message is sent only while the stage is not cancelled. The check is repeated before
        // every step, so a stage cancelled between messages receives no more of them.
        if (!stage.cancelled) {
            LoadingCallback callback = stage.callback;
            String string = stage.context.getString(ViewIds.loading_install_start);
            ((LoadStageListener) callback).onStageMessage(string);
        }
        PackageLoadingStage stage1 = installListener.this$0;
        if (!stage1.cancelled) {
            LoadingCallback callback = stage1.callback;
            String string = stage1.context.getString(ViewIds.loading_installing);
            ((LoadStageListener) callback).onStageMessage(string);
        }
        LogUtils.file("SudGameLoadingStageLoadPackage", "PackageInstallListener.onSuccess");
        SudLogger.d(stageTag, "PackageInstallListener.onSuccess");
        // The stage completes only when it is still not cancelled after the success message.
        PackageLoadingStage stage2 = installListener.this$0;
        if (!stage2.cancelled) {
            LoadingCallback callback = stage2.callback;
            String string = stage2.context.getString(ViewIds.loading_install_success);
            ((LoadStageListener) callback).onStageMessage(string);
            LoadingCallback callback1 = installListener.this$0.callback;
            LoadStep loadStep = LoadStep.LoadPackage;
            ((LoadStageListener) callback1).onStageCompleted(loadStep);
        }
    }
}
