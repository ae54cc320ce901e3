/*
 * Runs the core-loading step of a staged game load: load asks CoreManager whether the game's
 * engine core is installed. If it is, load stores the core path and reports success at once.
 * Otherwise it starts a download whose listener passes start, progress and the result to the stage
 * callback and sends a checkoutGameRuntime report through ReportManager. Every callback reads the
 * shared cancelled flag, so results that arrive after cancel do not reach the loader.
 * loadingCallback is cast to GameLoader$StageCallback at every use, so it must be one.
 */
package sud.loading;

import sdk.SdkManager;

import android.content.Context;

import loader.GameLoader;
import loader.GameLoader$StageCallback;

import text.TextBuilder;

import report.HttpRequest;
import app.report.ReportManager;
import component.ComponentFactory;

import task.LoadMode;

import core.CoreManager;

import util.ClassTagUtils;
import util.LogHelper;

import resource.ids.ViewIds;

import tech.sud.gip.core.GameInfo;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

/**
 * Checks whether the game runtime core is installed and downloads it when it is not.
 */
public class CoreLoadingStage implements LoadingStage {
    public static final String TAG = ClassTagUtils.buildTag(CoreLoadingStage.class, TextBuilder.start("SudGIP "));
    public final Context context;
    public final CoreManager coreManager;
    public final LoadingCallback loadingCallback;
    /**
     * Id returned by downloadCore and handed to cancelDownload in cancel. It is 0 until a download
     * starts, and a later load does not reset it.
     */
    public long downloadTaskId = 0L;
    public GameInfo gameInfo;
    public long mgId = 0L;
    /**
     * Set by cancel and cleared at the start of each load. The check and download callbacks test
     * it before calling the loader.
     */
    public boolean cancelled = false;

    public CoreLoadingStage(Context context, ComponentFactory componentFactory, LoadingCallback loadingCallback) {
        this.context = context;
        this.loadingCallback = loadingCallback;
        coreManager = componentFactory.getCoreManager();
    }

    @Override
    public void load(GameInfo gameInfo, int loadMode, String loadGMode) {
        // Cleared first, so a stage that was cancelled before can run a new load.
        cancelled = false;
        // A null game info fails the step with code -1 before gameInfo or mgId are stored.
        if (null == gameInfo) {
            ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.LoadCore, -1, "gameInfo params cannot be null");
            return;
        }
        this.gameInfo = gameInfo;
        mgId = gameInfo.mgId;
        // The check is asynchronous. Its result chooses between immediate success and a download.
        coreManager.isCoreInstalled(gameInfo.engine, new CoreManager.CoreCheckListener() {
            @Override
            public void onFailure(String retMsg) {
                LogHelper.error("isCoreInstalled error:", retMsg, "SudGameLoadingStageLoadCore");
                if (!cancelled) {
                    ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.LoadCore, -1, retMsg);
                }
            }

            @Override
            public void onSuccess(boolean isInstalled, String abi, String etCorePath) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + abi);
                SudLogger.d(TAG, "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + abi);
                if (!cancelled) {
                    if (isInstalled) {
                        // The path goes into the shared GameInfo before success is signalled.
                        CoreLoadingStage.this.gameInfo.etCorePath = etCorePath;
                        ((GameLoader$StageCallback) loadingCallback).onSuccess(LoadStep.LoadCore);
                    } else {
                        // The progress listener is read from the outer GameLoader and may be null,
                        // hence the check before onStart.
                        GameLoader.ProgressListener progressListener = ((GameLoader$StageCallback) loadingCallback).this$0.progressListener;
                        if (progressListener != null) {
                            progressListener.onStart(LoadStep.LoadCore);
                        }
                        // Passes on the abi reported by the check. Progress and results arrive at
                        // coreDownloadListener, and the returned id is kept for cancel.
                        downloadTaskId = coreManager.downloadCore(CoreLoadingStage.this.gameInfo.engine, LoadMode.LoadMGPackageCore, abi, null, coreDownloadListener);
                    }
                }
            }
        });

    }

    /**
     * One listener serves every download this stage starts. Its report field carries the request
     * from onStart to onSuccess or onFailure, which report only when it is non-null.
     */
    public CoreManager.CoreDownloadListener coreDownloadListener = new CoreManager.CoreDownloadListener() {
        public HttpRequest report;

        @Override
        public void onStart() {
            LogUtils.file("SudGameLoadingStageLoadCore", "CoreDownloadListener.onDownloadStart");
            SudLogger.d(TAG, "CoreDownloadListener.onDownloadStart");
            // After cancel, no message is shown and no report is created for this start.
            if (cancelled) {
                return;
            }
            ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.coreDownloading));
            // Built at start so the final callback can fill in the result and send it.
            report = new HttpRequest("checkoutGameRuntime");
            report.put("engine", 1);
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            // Logged even after cancel. Only forwarding to the progress listener is skipped.
            SudLogger.v(TAG, "CoreDownloadListener.onDownloadProgress " + bytesWritten + "/" + totalSize);
            if (cancelled) {
                return;
            }
            GameLoader.ProgressListener progressListener = ((GameLoader$StageCallback) loadingCallback).this$0.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(LoadStep.LoadCore, bytesWritten, totalSize);
            }
        }

        @Override
        public void onSuccess(String unzipPath, SdkManager sdkManager) {
            SudLogger.v(TAG, "CoreDownloadListener.onSuccess");
            if (cancelled) {
                return;
            }
            ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.coreDownloadSuccess));
            // The unzip path becomes the core path, and the core is registered before the loader
            // hears of success.
            gameInfo.etCorePath = unzipPath;
            coreManager.registerCore(gameInfo.engine, unzipPath, emptyCoreListener);
            ((GameLoader$StageCallback) loadingCallback).onSuccess(LoadStep.LoadCore);
            if (null != report) {
                // package_type is 1 here; PackageLoadingStage sends 2.
                report.put("package_type", 1);
                report.resultCode = 0;
                report.resultMsg = "success";
                report.mgId = String.valueOf(mgId);
                report.sdkManager = sdkManager;
                ReportManager.report(report);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, SdkManager sdkManager) {
            SudLogger.e(TAG, "CoreDownloadListener.onFailure:" + errorMsg);
            if (cancelled) {
                return;
            }
            ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.coreDownloadFailed));
            ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.LoadCore, errorCode, errorMsg);
            if (null != report) {
                report.put("package_type", 1);
                report.resultCode = errorCode;
                // A null message leaves resultMsg as the request already held it.
                if (null != errorMsg) {
                    report.resultMsg = errorMsg;
                }
                report.mgId = String.valueOf(mgId);
                report.sdkManager = sdkManager;
                ReportManager.report(report);
            }
        }
    };

    /**
     * Passed when registering the downloaded core; it overrides nothing.
     */
    public final CoreManager.EmptyCoreListener emptyCoreListener = new CoreManager.EmptyCoreListener() {
    };

    @Override
    public void cancel() {
        // Set first, so any callback that runs afterwards is ignored.
        cancelled = true;
        // gameInfo is set only once a load got past its null check. downloadTaskId may still be 0
        // if only the install check ran.
        if (null != gameInfo) {
            coreManager.cancelDownload(gameInfo.engine, downloadTaskId);
        }
    }
}
