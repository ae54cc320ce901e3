/*
 * Wraps one resumable DownloadJob for a game package and passes its events on to registered
 * progress listeners. The constructor configures the job. startDownload attaches a
 * DownloadTaskListener, which turns job callbacks into status changes, progress and a checksum
 * step, and arms a TaskTimeoutTimer that fails the task if its status stops changing. Status,
 * totalSize and downloadedSize are shared state that listeners added later also read. release
 * detaches the timer, tells the owning callback the task is gone and drops the listeners; both
 * helper classes hold the task weakly, so a cleared reference silences their stale callbacks.
 */
package download;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import common.CancelActionResolver;

import errors.ErrorCodeMapper;

import model.CancelCauseFormatter;
import app.data2.DownloadRequest;
import model.LoadMode;

import tags.ClassTagUtils;

import app.download5.Downloader;
import app.download5.NoOpDownloadListener;

import DownloadInfoPackage.DownloadInfo;

import support.DeviceInfo;
import support.HeaderValueEncoder;

import app.download4.DownloadResult;

import transfer.DownloadEventType;
import transfer.DownloadJob;

import assist.ListenerAssist;

import network.RefererHelper;

import tech.sud.base.utils.SudCustomCountdownTimer;
import tech.sud.gip.core.PkgDownloadStatus;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

/**
 * ==========================================================
 * DownloadTask — 下载任务
 * ==========================================================
 */
public class DownloadTask {

    public static final String LOG_TAG = ClassTagUtils.classTag(DownloadTask.class, new StringBuilder("SudGIP "));

    // ── 下载配置 ────────────────────────────────────────────────────────────────
    public final DownloadRequest config;
    public final long mgId;
    public final long taskId;
    public final String parentPath;
    public final String fileName;

    // ── 监听器管理 ─────────────────────────────────────────────────────────────
    public final WeakReference<DownloadTaskCallback> callbackRef;
    /**
     * Progress listeners, kept free of duplicates by addListener and cleared by release, so
     * notifications sent after release reach nobody.
     */
    public final ArrayList<DownloadManager.DownloadProgressListener> listeners = new ArrayList<>();

    // ── 下载状态 ───────────────────────────────────────────────────────────────
    public int cancelCause = 1;
    /**
     * Starts as WAITING; isDownloading treats STARTED, DOWNLOADING and CHECK_FILE as active, which
     * blocks restarts and decides whether the timeout applies.
     */
    public PkgDownloadStatus downloadStatus = PkgDownloadStatus.PKG_DOWNLOAD_WAITING;
    /**
     * Wall-clock millis of the last setStatus call; TaskTimeoutTimer measures inactivity from this
     * value, and every progress event refreshes it.
     */
    public long statusTime;

    /** 下载总大小（字节），从 DownloadInfo 获取 */
    public long totalSize = 0;
    /** 已下载大小，从进度回调更新 */
    public long downloadedSize = 0;

    // ── DownloadJob：用 DownloadJobBuilder 构建，类型为 DownloadJob ───────────
    public final DownloadJob job;
    /**
     * Holds the request's load mode plus one entry per added listener; duplicate modes are allowed
     * because callers only test membership.
     */
    public final List<LoadMode> taskTypes = new ArrayList<>();

    /**
     * The same instance is put into the job's extras and passed to listeners in onEvent and
     * onFailure.
     */
    public RtssExtra.SdkManager progressRecord;

    public DownloadTaskListener taskListener;
    public Downloader downloadNotifier;
    public TaskTimeoutTimer timeoutTimer;
    /**
     * Counts cancels whose resolved action is 0; nothing here resets it, so the limit applies
     * across restarts of this task.
     */
    public int unknownCancelCount;
    /**
     * With the value 3, the third unknown cancel fails the task instead of returning it to
     * WAITING.
     */
    public int maxUnknownCancelRetry = 3;

    public DownloadTask(DownloadRequest config, long taskId, String parentPath, String fileName, DownloadTaskCallback callback) {
        this.config = config;

        // 构建 DownloadJob（DownloadJobBuilder，类型为 DownloadJob）
        DownloadJob.DownloadJobBuilder builder = new DownloadJob.DownloadJobBuilder(config.url, parentPath, fileName);
        // Every task gets the same fixed job settings: resumable, single-threaded, skipCheck off,
        // with constant retry, buffer, chunk and timeout values.
        builder.setRetryInterval(300);
        builder.setMaxRetries(10);
        builder.setBufferSize(8 * 1024);   // 8 kB
        builder.setChunkSize(32 * 1024);         // 32 kB
        builder.setMaxChunkSize(64 * 1024);      // 64 kB
        builder.setTimeoutMillis(2000);
        builder.setThreadCount(1);
        builder.setResumable(true);
        builder.setSkipCheck(false);
        // 设置请求头
        builder.addHeader("Referer", RefererHelper.buildHeader(RefererHelper.getReferer()));
        // Only the brand value passes through HeaderValueEncoder; the OS version and device id are
        // sent exactly as returned.
        builder.addHeader("sud-device-brand", HeaderValueEncoder.encode(DeviceInfo.getBrand()));
        builder.addHeader("sud-os-version", DeviceInfo.getOsVersion());
        builder.addHeader("sud-device-id", DeviceInfo.getDeviceId());

        // 将 RtssExtra.SdkManager 存入 builder 的扩展数据
        progressRecord = new RtssExtra.SdkManager();
        builder.putExtra(RtssExtra.SdkManager.class, progressRecord);

        job = builder.build();
        // The request's own load mode is recorded first, so hasLoadingTaskType and isPackageTask
        // see it even when no listener is attached.
        taskTypes.add(config.loadMode);
        this.mgId = config.mgId;
        this.taskId = taskId;
        this.parentPath = parentPath;
        this.fileName = fileName;
        // Held weakly so the task does not keep its owner alive, and every use checks for null.
        this.callbackRef = new WeakReference<>(callback);
    }

    // ─── 内部事件通知 ──────────────────────────────────────────────────────────

    /**
     * 触发 DownloadProgressListener 的 onEvent 回调并释放任务
     */
    public static void notifyListeners(DownloadTask task, String str, Object obj) {
        // Each listener gets the event name, the current totalSize, the payload and the shared
        // progressRecord; release then always runs, so this notification is terminal.
        for (DownloadManager.DownloadProgressListener dpl : task.listeners) {
            dpl.onEvent(str, task.totalSize, obj, task.progressRecord);
        }
        task.release();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        LogUtils.file("SudDownloadTask", "cancelDownload mgId:" + mgId + "  status:" + downloadStatus);
        SudLogger.d(LOG_TAG, "cancelDownload mgId:" + mgId + "  status:" + downloadStatus);
        // While the file is being checked, the job is cancelled and listeners are told CANCELED,
        // but the status stays CHECK_FILE and release is not called; clearing the listeners means
        // later notifications reach none of them.
        if (downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE) {
            cancelCause = 2;
            job.cancel();
            notifyStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
            listeners.clear();
        } else {
            // cancelCause 2 is set before job.cancel, so an onTaskEnd for this cancel resolves it
            // through CancelActionResolver; idle states skip the job and are simply marked
            // canceled and released.
            if (isDownloading()) {
                cancelCause = 2;
                job.cancel();
            }
            setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
            release();
        }
    }

    /**
     * 判断该任务是否包含指定加载类型
     */
    public boolean hasLoadingTaskType() {
        // Returns true as soon as any recorded mode passes LoadMode.isPackageLoad; the list is
        // never empty because the constructor adds the request's mode.
        for (LoadMode loadMode : this.taskTypes) {
            if (LoadMode.isPackageLoad(loadMode)) return true;
        }
        return false;
    }

    /**
     * 释放资源（解除定时器、清理监听器）
     */
    public final void release() {
        // The timer is detached first so a pending timeout cannot act on a released task, and the
        // owner is told before the listeners are cleared.
        cancelTimer();
        DownloadTaskCallback cb = callbackRef.get();
        if (cb != null) cb.onTaskRemoved(this);
        downloadNotifier = null;
        listeners.clear();
    }

    /**
     * 下载失败处理
     */
    public final void onDownloadFailure(int errorCode, String msg) {
        LogUtils.file("SudDownloadTask", "onDownloadFailure mgId:" + mgId + " listenerSize:" + listeners.size());
        SudLogger.d(LOG_TAG, "onDownloadFailure mgId:" + mgId + " listenerSize:" + listeners.size());
        // Listeners are notified before release clears them; reversing the order would drop the
        // failure.
        for (DownloadManager.DownloadProgressListener dpl : listeners) {
            dpl.onFailure(errorCode, msg, progressRecord);
        }
        release();
    }

    /**
     * 通知状态变化
     */
    public final void notifyStatus(PkgDownloadStatus status) {
        // The sizes are read once, so every listener in this round sees the same pair even if a
        // callback changes the fields.
        long downloadedSize = this.downloadedSize;
        long totalSize = this.totalSize;
        for (DownloadManager.DownloadProgressListener dpl : listeners) {
            dpl.onStatusChanged(downloadedSize, totalSize, status);
        }
    }

    /**
     * 添加下载进度监听器
     */
    public void addListener(DownloadManager.DownloadProgressListener dpl) {
        // Duplicates are detected with equals. A listener that joins during DOWNLOADING or
        // CHECK_FILE is replayed start, status and progress so it catches up; one that joins in
        // STARTED or earlier waits for live events.
        if (dpl != null && !listeners.contains(dpl)) {
            listeners.add(dpl);
            taskTypes.add(dpl.getTaskType());
            if (downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING ||
                    downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE) {
                dpl.onStart();
                dpl.onStatusChanged(downloadedSize, totalSize, downloadStatus);
                dpl.onProgress(downloadedSize, totalSize);
            }
        }
    }

    /**
     * 是否正在下载中（含启动中、下载中、校验中）
     */
    public boolean isDownloading() {
        return downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_STARTED ||
                downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING ||
                downloadStatus == PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE;
    }

    /**
     * 解除超时计时器与任务的关联
     */
    public final void cancelTimer() {
        TaskTimeoutTimer timer = timeoutTimer;
        if (timer != null) {
            // Clearing the timer's weak reference makes its onFinish see null and do nothing, even
            // if the timer itself still finishes.
            timer.taskRef.clear();
            timeoutTimer = null;
        }
    }

    /**
     * 更新状态并记录时间戳
     */
    public void setStatus(PkgDownloadStatus status) {
        this.downloadStatus = status;
        // Every status change, including the repeated DOWNLOADING from progress events, refreshes
        // statusTime and notifies the listeners.
        this.statusTime = System.currentTimeMillis();
        notifyStatus(status);
    }

    /**
     * 启动下载
     **/
    public void startDownload() {
        // Repeated calls while active do nothing; from WAITING, PAUSE or CANCELED the same job is
        // started again.
        if (isDownloading()) return;
        LogUtils.file("SudDownloadTask", "download:" + downloadStatus + "  mgId:" + mgId + "  url:" + config.url + "  parentPath:" + parentPath + "  fileName:" + fileName);
        SudLogger.d(LOG_TAG, "download:" + downloadStatus + "  mgId:" + mgId);
        // cancelCause is reset to 1, so a later end is treated as a cancelDownload request only if
        // cancelDownload sets 2 again.
        cancelCause = 1;
        setStatus(PkgDownloadStatus.PKG_DOWNLOAD_STARTED);

        // 创建并注册监听器
        if (taskListener != null) {
            // 清空旧监听器引用
            taskListener.taskRef.clear();
        }
        taskListener = new DownloadTaskListener(this);
        job.setListener(taskListener);

        // 启动超时计时器
        cancelTimer();
        // The timeout window is measured from statusTime, which the STARTED status has just set.
        timeoutTimer = new TaskTimeoutTimer(this, 60);
        timeoutTimer.start();
    }

    /**
     * 是否为游戏包加载或预加载任务
     */
    public boolean isPackageTask() {
        // Unlike hasLoadingTaskType, this matches exactly the two game-package modes, including
        // the PreloadPackageGamePackage mode that PreloadTask uses.
        for (LoadMode loadMode : this.taskTypes) {
            if (loadMode == LoadMode.LoadMGPackageGamePackage || loadMode == LoadMode.PreloadPackageGamePackage) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || DownloadTask.class != obj.getClass()) return false;
        // Identity depends on taskId alone, matching hashCode, so two task objects with the same
        // id are interchangeable in sets, maps and listener lookups.
        return this.taskId == ((DownloadTask) obj).taskId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.taskId);
    }

    // ─── DownloadTaskCallback 接口 ─────────────────────────────────────────────

    /**
     * 任务状态变更和移除回调
     */
    public interface DownloadTaskCallback {
        void onTaskStateChanged();

        void onTaskRemoved(DownloadTask task);
    }

    // ─── DownloadTaskListener：DownloadListener 实现 ────────────────────────────
    public static class DownloadTaskListener extends NoOpDownloadListener {
        /**
         * Weak, so the job's listener does not keep the task alive; startDownload and the timeout
         * path clear it to silence this listener.
         */
        public final WeakReference<DownloadTask> taskRef;

        public DownloadTaskListener(DownloadTask task) {
            this.taskRef = new WeakReference<>(task);
        }

        public final DownloadTask getTask() {
            return taskRef.get();
        }

        /**
         * 任务开始
         */
        @Override
        public void onTaskStart(DownloadJob job) {
            // A null task means the task was collected or this listener was replaced, so the event
            // is dropped.
            DownloadTask task = getTask();
            if (task != null) {
                // 通知所有进度监听器
                for (DownloadManager.DownloadProgressListener dpl : task.listeners) {
                    dpl.onStart();
                }
                support.TaskLogger.log(new StringBuilder("taskStart mgId:"), task.mgId, "SudDownloadTask");
            }
        }

        /**
         * 文件信息准备完成（获取文件大小等）
         */
        @Override
        public void onInfoReady(DownloadJob job,
                                DownloadInfo info,
                                boolean fromBeginning,
                                ListenerAssist.DownloadResultSource completed) {
            // 获取文件总大小（DownloadInfo.getTotalSize()）
            long totalSize = info.getTotalSize();

            DownloadTask task = getTask();
            if (task != null) {
                // The sizes are stored before setStatus so the DOWNLOADING notification carries
                // them; a resumed transfer starts with a non-zero downloadedSize.
                task.totalSize = info.getTotalSize();
                task.downloadedSize = info.getDownloadedSize();
                // 状态更新为下载中
                task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING);
                support.TaskLogger.log(new StringBuilder("infoReady mgId:"), task.mgId, "SudDownloadTask");
            }
        }

        /**
         * 下载进度更新
         *
         * @param downloadedBytes 已下载字节数
         */
        @Override
        public void onProgress(DownloadJob job,
                               long downloadedBytes,
                               DownloadEventType cause) {
            DownloadTask task = getTask();
            if (task != null) {
                // Each progress event sets DOWNLOADING again, which refreshes statusTime and keeps
                // the timeout from firing while bytes flow; for example, bytes reported 30 s after
                // the last change reset the inactivity window to zero.
                task.downloadedSize = downloadedBytes;
                // 通知所有 DownloadProgressListener
                long total = task.totalSize;
                for (DownloadManager.DownloadProgressListener dpl : task.listeners) {
                    dpl.onProgress(downloadedBytes, total);
                }
                // 更新状态为下载中
                task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING);
                SudLogger.d(LOG_TAG, "progress mgId:" + task.mgId + " 进度：" + downloadedBytes + "/" + task.totalSize);

                support.TaskLogger.log(new StringBuilder("progress mgId:").append(task.mgId).append(" 进度：").append(downloadedBytes).append("/"), task.totalSize, "SudDownloadTask");
            }
        }

        /**
         * 任务结束
         *
         * @param res   结果（COMPLETED/CANCELED 等）
         * @param error  传入的异常（可能为 null）
         */
        @Override
        public void onTaskEnd(DownloadJob job,
                              DownloadResult res,
                              Exception error,
                              DownloadEventType cause) {
            DownloadTask task = getTask();
            if (null == task) return;

            app.zalrevan.RtssLogger.logError(error, new StringBuilder("taskEnd:").append(task.downloadStatus).append("  :mgId:").append(task.mgId).append("  cause:").append(res).append("  cancelCause:").append(CancelCauseFormatter.format(task.cancelCause)).append("  realCause:"), "SudDownloadTask");

            SudLogger.d(LOG_TAG, "taskEnd:" + task.downloadStatus + "  :mgId:" + task.mgId + "  cause:" + res + "  cancelCause:" + CancelCauseFormatter.format(task.cancelCause));
            if (error != null) {
                error.printStackTrace();
            }

            // ===== 获取错误信息 =====
            String message = error != null ? error.toString() : null;
            if (message == null) {
                message = (res == DownloadResult.CANCELED) ? "user cancel" : "EndCause:" + res;
            }

            if (res == DownloadResult.COMPLETED) {
                // 校验下载文件
                task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE);
                LogUtils.file("SudDownloadTask", "checkMd5:" + task.downloadStatus + "  :mgId:" + task.mgId);
                SudLogger.d(LOG_TAG, "checkMd5:" + task.downloadStatus + "  :mgId:" + task.mgId);
                String filePath = job.getFilePath();
                DownloadCheck.checkFile(filePath, task.config.hash, new ChecksumCallback(task));
            } else if (res == DownloadResult.CANCELED) {
                // 按取消原因决定后续状态
                int whenCanceled = CancelActionResolver.resolve(task.cancelCause);
                if (whenCanceled == 0) {
                    task.unknownCancelCount++;
                    LogUtils.file("SudDownloadTask", "unknown cancel:" + task.unknownCancelCount);
                    SudLogger.d(LOG_TAG, "unknown cancel:" + task.unknownCancelCount);
                    // With the limit at 3, the first and second unknown cancels return the task to
                    // WAITING; the third raises the count to 3 and fails with -10101.
                    if (task.unknownCancelCount >= task.maxUnknownCancelRetry) {
                        LogUtils.file("SudDownloadTask", "unknown cancel callback fail");
                        SudLogger.d(LOG_TAG, "unknown cancel callback fail");
                        task.onDownloadFailure(-10101, "retry download fail. unknown cancel");
                    } else {
                        LogUtils.file("SudDownloadTask", "unknown cancel retry download");
                        SudLogger.d(LOG_TAG, "unknown cancel retry download");
                        task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING);
                    }
                } else if (whenCanceled == 2) {
                    task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_PAUSE);
                } else if (whenCanceled == 3) {
                    task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING);
                } else {
                    task.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
                    task.release();
                }
            } else {
                // 其它失败结果
                task.onDownloadFailure(ErrorCodeMapper.toErrorCode(error), message);
            }
            // 通知任务状态更新
            DownloadTaskCallback dtc = task.callbackRef.get();
            if (dtc != null) {
                dtc.onTaskStateChanged();
            }
        }
    }

    // ─── TaskTimeoutTimer：超时计时器 ──────────────────────────────────────
    public static class TaskTimeoutTimer extends SudCustomCountdownTimer {
        public final WeakReference<DownloadTask> taskRef;

        public TaskTimeoutTimer(DownloadTask task, int seconds) {
            super(seconds);
            this.taskRef = new WeakReference<>(task);

        }

        @Override
        public void onTick(int i) {

        }

        @Override
        public void onFinish() {
            // Acts only while the task is active; finishing during WAITING or PAUSE, or after the
            // task has been collected, does nothing and starts no new timer.
            DownloadTask task = taskRef.get();
            if (task != null && task.isDownloading()) {
                // Math.abs also counts a clock that jumped back by more than a minute as a
                // timeout. For example, a last change 45000 ms ago gives 45000, not above 60000,
                // so a fresh timer starts; with no change for 61000 ms the task fails.
                long elapsed = System.currentTimeMillis() - task.statusTime;
                    if (Math.abs(elapsed) > 60 * 1000L) {
                        LogUtils.file("SudDownloadTask", "download timeout");
                        SudLogger.d(LOG_TAG, "download timeout");
                        // The failure notifies and releases first; the listener is then
                        // disconnected, so the cancelled job's onTaskEnd is ignored instead of
                        // reporting a second failure.
                        task.onDownloadFailure(-10302, "download timeout");
                        // 断开监听器与任务的关联
                        if (task.taskListener != null) {
                            task.taskListener.taskRef.clear();
                        }
                        // 取消下载任务
                        task.job.cancel();
                    } else {
                        // 重新启动计时器
                        task.cancelTimer();

                        // Going through cancelTimer detaches this finished timer before a new one
                        // is installed in the same field.
                        task.timeoutTimer = new TaskTimeoutTimer(task, 60);
                        task.timeoutTimer.start();

                }
            }
        }
    }
}
