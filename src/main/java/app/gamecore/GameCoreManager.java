/*
 * Checks, downloads, unpacks and installs a game core package whose URLs, version and key come
 * from a subclass-supplied config. downloadCore picks a URL by ABI, wipes both cache directories
 * and hands a request to the shared download engine together with downloadListener. That processor
 * unzips the finished file on a background executor into downloadCachePath, asks the subclass to
 * copy the runtime, and returns a DownloadResult; the progress listener in downloadCore then turns
 * that result into a success or error on the UI thread. The cachePath and downloadCachePath fields
 * are not assigned in this class.
 */
package app.gamecore;

import loader.GameLoader.LoadStageListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import download.DownloadCallback;
import download.Downloader;

import config.PackageConfig;
import app.router.config.Router;
import sud.loading.CoreLoadingStage;
import sud.loading.CoreLoadingStage.CoreInstallCallback;
import sud.loading.LoadStep;

import model.DownloadRequest;
import model.InstallRequest;
import model.LoadMode;

import core.CoreManager;

import text.TextBuilder;

import files.FileNameUtils;
import files.FileUtils;

import ioutil.StreamUtils;

import listener.CoreStatusListener;

import executor.DownloadExecutors;

import logutil.ClassTagUtils;
import logutil.LogHelper;

import errors.ErrorCodes;

import processor.DownloadProcessor;

import tech.sud.gip.base.ThreadUtils;
import tech.sud.gip.core.PkgDownloadStatus;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

public abstract class GameCoreManager implements CoreManager {
    public static final String TAG = ClassTagUtils.buildTag(GameCoreManager.class, TextBuilder.of("SudGIP "));
    /**
     * Location reported to callers as the installed core path; downloadCore deletes it before
     * every download.
     */
    public String cachePath;
    /**
     * Directory the core zip is downloaded to and extracted into; it is deleted before a download
     * and emptied after the unzip and copy attempt.
     */
    public String downloadCachePath;
    public final CoreStatusListener progressCallback;

    public GameCoreManager(CoreStatusListener callback) {
        this.progressCallback = callback;
    }

    @Override
    public void isCoreInstalled(int type, InstalledCallback callback) {
        // An invalid config is reported as an error rather than as "not installed".
        PackageConfig.CoreConfig coreConfig = getValidCoreConfig();
        if (coreConfig == null) {
            callback.onError("sdkCoreCfg url_arm64_v8a version key cannot be empty");
            return;
        }
        String coreVersion = coreConfig.version;
        if (callback != null) {
            // Reports installed only when stored info exists for the configured version and the
            // engine accepts it as valid; every other case reports false with an ok code.
            InstallRequest gameCoreInfo = findCoreInfo(coreVersion);
            if (gameCoreInfo != null) {
                LogUtils.file("RealSudGameCoreManager", "isCoreInstalled gameCoreInfo != null");
                SudLogger.d(GameCoreManager.TAG, "isCoreInstalled gameCoreInfo != null");
                // The caller's type is set on the request before the engine's validity check runs.
                gameCoreInfo.type = type;
                if (Downloader.DownloadEngine.INSTANCE.isCoreValid(gameCoreInfo)) {
                    callback.onResult(true, ErrorCodes.ok(), cachePath);
                    return;
                }
            }
            callback.onResult(false, ErrorCodes.ok(), cachePath);
        }
    }

    public abstract InstallRequest findCoreInfo(String version);

    @Override
    public long downloadCore(int processorType, LoadMode mode, String abi, String mgId, final InstallCallback callback) {
        final String downloadUrl;
        PackageConfig.CoreConfig coreConfig = getValidCoreConfig();
        if (coreConfig == null) {
            callback.onError(-1, "sdkCoreCfg url_arm64_v8a version key cannot be empty", null);
            return 0;
        }
        // Clearing both directories up front removes any existing install, so a failed download
        // leaves no core behind.
        FileUtils.deleteDirectory(cachePath);
        FileUtils.deleteDirectory(downloadCachePath);
        // Unknown ABIs fall back to the arm64 URL, e.g. "armeabi" downloads arm64Url, which
        // getValidCoreConfig guarantees is non-empty.
        if (abi.equals("armeabi-v7a")) {
            downloadUrl = coreConfig.armeabiUrl;
        } else if (abi.equals("arm64-v8a")) {
            downloadUrl = coreConfig.arm64Url;
        } else if (abi.equals("x86")) {
            downloadUrl = coreConfig.x86Url;
        } else if (abi.equals("x86_64")) {
            downloadUrl = coreConfig.x8664Url;
        } else {
            downloadUrl = coreConfig.arm64Url;
        }
        // Only the arm64 URL is validated, so another ABI's URL may be null; it becomes an empty
        // string before the file-name key is derived.
        final String coreUrl = downloadUrl == null ? "" : downloadUrl;
        String version = coreConfig.version;
        String coreName = FileNameUtils.toKey(coreUrl) + ".zip";
        // The subclass-built download info travels in the request's savePath field.
        final Object tempDownloadInfo = createDownloadInfo(version, coreName);
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.mode = mode;
        downloadRequest.url = coreUrl;
        downloadRequest.mgId = mgId;
        downloadRequest.savePath = tempDownloadInfo;

        return Downloader.DownloadEngine.INSTANCE.download(downloadRequest, downloadCachePath, coreName, new Downloader.DownloadProgressListener() {
            @Override
            public void onStart() {
                // Every callback is posted to the UI thread, so the caller's InstallCallback never
                // runs on the download thread.
                ThreadUtils.postUITask(() -> {
                    LogUtils.file("RealSudGameCoreManager", "onDownloadStart");
                    SudLogger.d(GameCoreManager.TAG, "onDownloadStart");
                    callback.onStart();
                });
            }

            @Override
            public void onProgress(long taskId, long progress) {
                ThreadUtils.postUITask(() -> callback.onProgress(taskId, progress));
            }

            @Override
            public void onStatus(long taskId, long total, PkgDownloadStatus status) {
            }

            @Override
            public LoadMode getMode() {
                return mode;
            }

            @Override
            public void onError(int errorCode, String errorMsg, CoreDownload.TaskInfo taskInfo) {
                ThreadUtils.postUITask(() -> callback.onError(errorCode, errorMsg, taskInfo));
            }

            @Override
            public void onSuccess(String path, long taskId, Object info, CoreDownload.TaskInfo taskInfo) {
                ThreadUtils.postUITask(() -> {
                    // Success needs both unzip and copy codes to be 0. A copy failure reports the
                    // copy code, or -1 if no copy was attempted; an unzip failure reports -10102;
                    // a missing or foreign result reports -1 "core info empty". These error paths
                    // call this listener's onError, which posts again to the UI thread.
                    if (info instanceof DownloadResult) {
                        DownloadResult downloadResult = (DownloadResult) info;
                        if (downloadResult.unzipResult != null && downloadResult.unzipResult.code == 0) {
                            if (downloadResult.copyResult != null && downloadResult.copyResult.code == 0) {
                                callback.onSuccess(cachePath, taskInfo);
                                LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess success");
                                SudLogger.d(GameCoreManager.TAG, "onDownloadSuccess success");
                            } else {
                                int errCode = downloadResult.copyResult == null ? -1 : downloadResult.copyResult.code;
                                String errMsg = downloadResult.copyResult == null ? "copy runtime fail" : TextBuilder.of("copy runtime fail:").append(((DownloadResult) info).copyResult.message).toString();
                                onError(errCode, errMsg, taskInfo);
                                LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess copy runtime fail");
                                SudLogger.d(GameCoreManager.TAG, "onDownloadSuccess copy runtime fail");
                            }
                        } else {
                            onError(-10102, TextBuilder.of("unzip fail:").append(((DownloadResult) info).unzipResult == null ? "" : ((DownloadResult) info).unzipResult.message).toString(), taskInfo);
                            LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess unzip fail");
                            SudLogger.d(GameCoreManager.TAG, "onDownloadSuccess unzip fail");
                        }
                    } else {
                        onError(-1, "core info empty", taskInfo);
                        LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess core info empty");
                        SudLogger.d(GameCoreManager.TAG, "onDownloadSuccess core info empty");
                    }
                });
            }
        }, downloadListener);
    }

    /**
     * Post-download step run by the engine: it validates the file, then unzips and installs it off
     * the calling thread.
     */
    public final DownloadProcessor downloadListener = new DownloadProcessor() {
        @Override
        public void onDownloadSuccess(File file, long taskId, Object data, DownloadProcessor.ResultCallback callback) {
            // A null file or data rejected by isDownloadValid ends with a null result, without
            // unzipping.
            if (file != null && isDownloadValid(data)) {
                String path = file.getAbsolutePath();
                LogHelper.logInfo("processor onDownloadSuccess:", path, "RealSudGameCoreManager");
                DownloadExecutors.executor.execute(() -> unzipAndInstall(path, file, taskId, data, callback));
                return;
            }
            ((DownloadCallback) callback).onResult(null);
        }

        // Unpacks the downloaded core into the cache directory, then copies the runtime.
        public final void unzipAndInstall(String path, File file, long taskId, Object data, DownloadProcessor.ResultCallback callback) {
            LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess beginUnzip file:");
            DownloadResult result = new DownloadResult();
            Router unzipResult = new Router();
            File zip = new File(path);
            File outDir = new File(downloadCachePath);
            ZipFile zipFile = null;
            ZipInputStream zipStream = null;
            try {
                // The ZipInputStream enumerates entries while the ZipFile supplies each entry's
                // bytes.
                zipFile = new ZipFile(zip);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                zipStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
                byte[] buffer = new byte[1024];
                ZipEntry entry;
                while ((entry = zipStream.getNextEntry()) != null) {
                    String name = entry.getName();
                    // entries added by macOS archivers are skipped
                    if (!name.contains("__MACOSX")) {
                        File target = new File(outDir, name);
                        // entries must stay inside the output directory
                        if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
                            // Appending the separator stops a sibling directory whose name merely
                            // starts with the output name from passing the prefix test; throwing
                            // aborts the whole extraction and the catch records the failure.
                            throw new IOException("Illegal zip entry: " + name);
                        }
                        // Directory entries only create folders; nothing is written for them.
                        if (entry.isDirectory()) {
                            target.mkdirs();
                            continue;
                        }
                        InputStream input = zipFile.getInputStream(entry);
                        try (FileOutputStream output = new FileOutputStream(target)) {
                            int read;
                            while ((read = input.read(buffer)) >= 0) {
                                output.write(buffer, 0, read);
                            }
                            output.flush();
                            input.close();
                        }
                    }
                    zipStream.closeEntry();
                }
            } catch (Exception e) {
                // Any failure, including the illegal-entry check, sets code -1 with the exception
                // text; files already extracted stay until the cleanup below.
                LogUtils.file("FileUtils", "unzip2 error:" + LogUtils.getErrorInfo(e));
                e.printStackTrace();
                unzipResult.code = -1;
                unzipResult.message = e.toString();
            } finally {
                StreamUtils.closeQuietly(zipFile);
                StreamUtils.closeQuietly(zipStream);
            }
            result.unzipResult = unzipResult;
            LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess unzipResult:" + unzipResult + "  path:" + file.getAbsolutePath() + "  _sudPathCache:" + downloadCachePath);
            // Steps are gated in order: copyRuntime runs only after a successful unzip, and
            // onCopySuccess only after copyRuntime returns code 0.
            if (unzipResult.code == 0) {
                Router copyResult = copyRuntime();
                LogUtils.file("RealSudGameCoreManager", "processor onDownloadSuccess copyRuntimeResult:" + copyResult);
                result.copyResult = copyResult;
                if (copyResult.code == 0) {
                    onCopySuccess(taskId, data, result);
                }
            }
            // The extracted files are removed whether unzip and copy succeeded or not, so the
            // runtime must already be copied out by copyRuntime.
            FileUtils.cleanDirectory(downloadCachePath);
            ((DownloadCallback) callback).onResult(result);
        }
    };

    /**
     * May return null; getValidCoreConfig handles that.
     */
    public abstract PackageConfig.CoreConfig getCoreConfig();

    public abstract Object createDownloadInfo(String coreVersion, String coreFileKey);

    /**
     * Returning false skips extraction and yields a null result for the download.
     */
    public abstract boolean isDownloadValid(Object info);

    /**
     * Called on the download executor, only after both unzip and copy succeeded.
     */
    public abstract void onCopySuccess(long taskId, Object info, DownloadResult result);

    /**
     * A returned code of 0 means the copy succeeded; any other code is passed to the caller as the
     * error code.
     */
    public abstract Router copyRuntime();

    /**
     * A null copyResult means the copy step was never reached because unzipping failed.
     */
    public static class DownloadResult {
        public Router unzipResult;
        public Router copyResult;
    }

    @Override
    public void onInstallSuccess(int type, String etCorePath, InstallProgressCallback installCallback) {
        // The callback must be a CoreInstallCallback; any other type throws ClassCastException
        // here.
        CoreInstallCallback coreInstallCallback = (CoreInstallCallback) installCallback;
        String tag = CoreLoadingStage.TAG;
        SudLogger.v(tag, "core install progress: " + 100.0F);
        LogUtils.file("SudGameLoadingStageLoadCore", "core install success");
        SudLogger.d(tag, "core install success");
        CoreLoadingStage stage = coreInstallCallback.stage;
        // A cancelled stage is left untouched: the core path is not recorded and the step does not
        // advance.
        if (!stage.cancelled) {
            stage.gameInfo.etCorePath = etCorePath;
            ((LoadStageListener) stage.loadingCallback).onStepChanged(LoadStep.LoadCore);
        }
    }

    @Override
    public void cancelDownload(int type, long taskId) {
        // The type is ignored; cancellation goes to the engine by task id alone.
        Downloader.DownloadEngine.INSTANCE.cancel(taskId);
    }

    /**
     * Returns null when the config is missing or its arm64 URL, version or key is null or empty.
     * The other ABI URLs are not checked here.
     */
    public final PackageConfig.CoreConfig getValidCoreConfig() {
        PackageConfig.CoreConfig coreConfig = getCoreConfig();
        if (coreConfig == null || coreConfig.arm64Url == null || coreConfig.arm64Url.isEmpty() || coreConfig.version == null || coreConfig.version.isEmpty() || coreConfig.key == null || coreConfig.key.isEmpty()) {
            return null;
        }
        return coreConfig;
    }
}
