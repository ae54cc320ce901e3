/*
 * Makes sure the game package is present for the LoadPackage step. load succeeds at once when
 * GameInfo says the package is installed. Otherwise it queues a DownloadRequest built from the
 * game's eUrl, version and hash on the download service. packageDownloadListener then passes
 * start, progress and the result to the stage callback, stores the unzip path in GameInfo and
 * sends a checkoutGamePkg report. A shared cancelled flag, cleared by load and set by cancel,
 * drops callbacks that arrive after cancellation.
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

import app.data2.DownloadRequest;
import task.LoadMode;

import app.download5.DownloadCallback;
import util.ClassTagUtils;

import resource.ids.ViewIds;

import tech.sud.gip.core.GameInfo;
import tech.sud.gip.core.PkgDownloadStatus;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

/**
 * Downloads the game package unless it is already installed.
 */
public class PackageLoadingStage implements LoadingStage {
    public static final String TAG = ClassTagUtils.buildTag(PackageLoadingStage.class, TextBuilder.start("SudGIP "));
    public final Context context;
    public final LoadingCallback loadingCallback;
    public final DownloadCallback packageDownloader;
    /**
     * Id from enqueue, handed back to the downloader in cancel. It is 0 until a download is
     * queued, and a later load does not reset it.
     */
    public long downloadTaskId = 0L;
    public GameInfo gameInfo;
    public boolean cancelled = false;
    /**
     * Copied at load so the reports carry the game id.
     */
    public long mgId = 0L;

    public PackageLoadingStage(Context context, ComponentFactory componentFactory, LoadingCallback loadingCallback) {
        this.context = context;
        this.packageDownloader = componentFactory.getDownloadCallback();
        this.loadingCallback = loadingCallback;
    }

    @Override
    public void load(GameInfo gameInfo, int loadMode, String loadGMode) {
        cancelled = false;
        // Null input fails with -1 before anything is stored.
        if (null == gameInfo) {
            ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.LoadPackage, -1, "null == gameInfo");
            return;
        }
        this.gameInfo = gameInfo;
        mgId = gameInfo.mgId;
        // An installed package skips the download, so no progress, message or report follows.
        if (gameInfo.isInstalled) {
            ((GameLoader$StageCallback) loadingCallback).onSuccess(LoadStep.LoadPackage);
        } else {
            // Only engine 1 supplies a URL. For any other engine it stays empty and the step fails
            // with -1.
            String gameDownloadUrl = "";
            if (1 == gameInfo.engine) {
                gameDownloadUrl = gameInfo.eUrl;
            }
            if (null == gameDownloadUrl || gameDownloadUrl.isEmpty()) {
                ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.LoadPackage, -1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()");
            } else {
                // The progress listener lives on the outer GameLoader and may be null.
                GameLoader.ProgressListener progressListener = ((GameLoader$StageCallback) loadingCallback).this$0.progressListener;
                if (progressListener != null) {
                    progressListener.onStart(LoadStep.LoadPackage);
                }
                // The request takes the engine, id, URL, version and hash straight from GameInfo.
                DownloadRequest request = new DownloadRequest();
                request.engine = gameInfo.engine;
                request.loadMode = LoadMode.LoadMGPackageGamePackage;
                request.mgId = gameInfo.mgId;
                request.url = gameDownloadUrl;
                request.version = gameInfo.version;
                request.hash = gameInfo.hash;
                // Results arrive at packageDownloadListener, and the returned id is kept for
                // cancel.
                downloadTaskId = packageDownloader.enqueue(request, packageDownloadListener);
            }
        }
    }


    /**
     * One listener serves every download of this stage. report carries the request from onStart to
     * the final callback, which sends it only when it is non-null.
     */
    public final DownloadCallback.TaskListener packageDownloadListener = new DownloadCallback.TaskListener() {
        public HttpRequest report;

        @Override
        public void onStart() {
            LogUtils.file("SudGameLoadingStageLoadPackage", "PackageDownloadListener.onDownloadStart");
            SudLogger.d(TAG, "PackageDownloadListener.onDownloadStart");
            if (cancelled) {
                return;
            }
            ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.packageDownloading));
            // No engine is put at start. The final callbacks add it together with package_type.
            report = new HttpRequest("checkoutGamePkg");
        }

        // Status changes are ignored. Only start, progress and the final result drive this stage.
        @Override
        public void onStatusChanged(long gameId, long pkgSize, PkgDownloadStatus status) {

        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            // Logged even after cancel. Only forwarding to the progress listener is skipped.
            SudLogger.v(TAG, "PackageDownloadListener.onDownloadProgress " + bytesWritten + "/" + totalSize);
            if (cancelled) {
                return;
            }
            GameLoader.ProgressListener progressListener = ((GameLoader$StageCallback) loadingCallback).this$0.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(LoadStep.LoadPackage, bytesWritten, totalSize);
            }

        }

        @Override
        public void onSuccess(String unzipPath, SdkManager sdkManager) {
            SudLogger.v(TAG, "PackageDownloadListener.onSuccess");
            if (cancelled) {
                return;
            }
            ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.packageDownloadSuccess));
            // The path is stored and reportResult is called before the loader hears of success.
            gameInfo.gamePath = unzipPath;
            packageDownloader.reportResult(gameInfo.engine, unzipPath, emptyPackageListener);
            ((GameLoader$StageCallback) loadingCallback).onSuccess(LoadStep.LoadPackage);
            if (null != report) {
                if (null != gameInfo) {
                    report.put("engine", gameInfo.engine);
                }
                // package_type is 2 here; CoreLoadingStage sends 1.
                report.put("package_type", 2);
                report.resultCode = 0;
                report.resultMsg = "success";
                report.mgId = String.valueOf(mgId);
                report.sdkManager = sdkManager;
                ReportManager.report(report);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, SdkManager sdkManager) {
            SudLogger.e(TAG, "PackageDownloadListener.onFailure:" + errorMsg);
            if (cancelled) {
                return;
            }
            ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.packageDownloadFailed));
            ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.LoadPackage, errorCode, errorMsg);
            if (null != report) {
                if (null != gameInfo) {
                    report.put("engine", gameInfo.engine);
                }
                report.put("package_type", 2);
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


    public final DownloadCallback.EmptyCallback emptyPackageListener = new DownloadCallback.EmptyCallback() {
    };

    @Override
    public void cancel() {
        // Set first, so any callback that runs afterwards is ignored.
        cancelled = true;
        // gameInfo exists only after a load got past its null check. The task id passed on is 0 if
        // nothing was queued.
        if (null != gameInfo) {
            packageDownloader.reportProgress(gameInfo.engine, downloadTaskId);
        }
    }
}
