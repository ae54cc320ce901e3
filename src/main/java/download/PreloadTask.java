/*
 * Preloads one game package, identified by mgId, and reports status, success or failure to its
 * preload listeners. checkGameInstalled asks the download callback whether the package is already
 * present. handleInstallCheck then either succeeds at once or builds a download request and an
 * HTTP request and enqueues them together with an AppSession bound to this task. notifySuccess and
 * notifyFailure are terminal: both call release, which stops the task, drops the listeners and
 * removes the task from its manager's table.
 */
package download;

import java.util.ArrayList;
import java.util.List;

import http.HttpRequest;

import app.data2.DownloadRequest;
import model.LoadMode;

import app.download5.DownloadCallback;
import tags.ClassTagUtils;

import core.CoreManager;

import component.ComponentFactory;

import tech.sud.gip.core.GameInfo;
import tech.sud.gip.core.ISudListenerPreloadMGPkg;
import tech.sud.gip.core.PkgDownloadStatus;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

/**
 * ==========================================================
 * PreloadTask — 预加载任务
 * ==========================================================
 */
public class PreloadTask {

    public static final String LOG_TAG = ClassTagUtils.classTag(PreloadTask.class, new StringBuilder("SudGIP "));

    // ── 预加载配置 ─────────────────────────────────────────────────────────────
    public final long mgId;

    // ── 监听器列表 ─────────────────────────────────────────────────────────────
    public final List<ISudListenerPreloadMGPkg> listeners = new ArrayList<>();

    // ── 进度跟踪 ───────────────────────────────────────────────────────────────
    public long totalBytes;
    /**
     * Holds the last values passed to notifyStatus.
     */
    public long downloadedBytes;

    // ── 核心管理器 ─────────────────────────────────────────────────────────────
    public final CoreManager executor;

    // ── 下载管理器 ─────────────────────────────────────────────────────────────
    public final DownloadCallback downloadManager;

    // ── 运行状态 ───────────────────────────────────────────────────────────────
    public boolean running = false;
    /**
     * When set, release casts it to PreloadManagerImpl.CancelHandleImpl to reach the manager, so
     * any other implementation would throw ClassCastException there.
     */
    public PreloadCancelHandle cancelHandle;

    public PreloadTask(long mgId) {
        this.mgId = mgId;
        // Both collaborators are taken from the shared ComponentFactory instance at construction.
        this.executor = ComponentFactory.getInstance().getCoreManager();
        this.downloadManager = ComponentFactory.getInstance().getDownloadCallback();
    }

    /**
     * 预加载是否未运行
     */
    public static boolean isRunning(PreloadTask task) {
        return !task.running;
    }

    /**
     * 通知成功并释放
     */
    public final void notifySuccess() {
        for (ISudListenerPreloadMGPkg l : listeners) {
            l.onPreloadSuccess(mgId);
        }
        release();
    }

    /**
     * 通知失败并释放
     */
    public final void notifyFailure(int errorCode, String msg) {
        for (ISudListenerPreloadMGPkg l : listeners) {
            l.onPreloadFailure(mgId, errorCode, msg);
        }
        release();
    }

    /**
     * 通知状态变化
     */
    public final void notifyStatus(long downloaded, long total, PkgDownloadStatus status) {
        downloadedBytes = downloaded;
        totalBytes = total;
        for (ISudListenerPreloadMGPkg l : listeners) {
            l.onPreloadStatus(mgId, downloaded, total, status);
        }
    }

    /**
     * 检查游戏包是否安装，然后开始预加载
     */
    public final void handleInstallCheck(GameInfo gameInfo, boolean isInstalled, String version, boolean isEncoded) {
        // Does nothing unless running is true, so a result that arrives after release is ignored.
        if (!running) return;

        String url;
        SudLogger.d(LOG_TAG, "preload isGameInstalled isInstalled=" + isInstalled);
        if (isInstalled) {
            LogUtils.file("SudGamePkgPreloadTask", "preload gamepackage is installed");
            SudLogger.d(LOG_TAG, "preload gamepackage is installed");
            notifySuccess();
            return;
        }

        // Only engine 1 yields a URL; every other engine reaches the empty-URL failure with code
        // -1.
        if (1 == gameInfo.engine) {
            url = gameInfo.eUrl;
        } else {
            url = "";
        }

        if (url == null || url.isEmpty()) {
            notifyFailure(-1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()");
            return;
        }

        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.engine = gameInfo.engine;
        // This load mode is one that DownloadTask.isPackageTask recognises.
        downloadRequest.loadMode = LoadMode.PreloadPackageGamePackage;
        downloadRequest.mgId = gameInfo.mgId;
        downloadRequest.url = url;
        downloadRequest.version = gameInfo.version;
        downloadRequest.hash = gameInfo.hash;

        HttpRequest httpRequest = new HttpRequest("checkoutGamePkg");
        httpRequest.addParam("engine", gameInfo.engine);
        httpRequest.addParam("package_type", 4);
        // The game id is sent as the body text, so mgId 42 becomes the body "42".
        httpRequest.body = String.valueOf(gameInfo.mgId);

        // Hands the request, with an AppSession holding this task and the HTTP request, to the
        // download callback.
        downloadManager.enqueue(downloadRequest, new AppSession(this, httpRequest));
    }

    /**
     * 执行预加载
     */
    public final void checkGameInstalled(GameInfo gameInfo) {
        // The callback's result is forwarded unchanged into handleInstallCheck, with its third
        // flag passed as isEncoded.
        downloadManager.startDownload(gameInfo.engine, gameInfo.mgId, gameInfo.version,
                (installed, version, available) -> handleInstallCheck(gameInfo, installed, version, available));
    }

    /**
     * 释放预加载资源
     */
    public final void release() {
        // Clearing running first makes later handleInstallCheck calls return early; the listeners
        // are cleared before the manager entry is removed by mgId.
        running = false;
        listeners.clear();
        PreloadCancelHandle cancelHandle = this.cancelHandle;
        if (cancelHandle != null) {
            // 从所属管理器的任务表中移除
            ((PreloadManagerImpl.CancelHandleImpl) cancelHandle).manager.downloads.remove(mgId);
        }
    }

    /**
     * 预加载任务取消句柄
     */
    public interface PreloadCancelHandle {
    }
}
