/*
 * Counts down a game load timeout on the main thread and, when it expires, reports it and either
 * stops the load or hands it to the engine. scheduleCheck posts checkTask after
 * checkIntervalMillis; each run subtracts that interval from remainingTime and reposts itself
 * until time runs out. The constructor sets neither remainingTime nor isLoading, so callers set
 * both before the first scheduleCheck; while isLoading is false a run does nothing and does not
 * repost. The task and scheduleCheck share this instance's lock.
 */
package game.loader;

import app.storage.PatchState;

import http.FriendLiveRoomStore;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import config.PackageConfig;

import util.DpConverter;
import util.Function0;

import report.HttpRequest;
import app.report.ReportManager;
import engine.GameEngine;

import sdk.SdkState;
import sdk.TraceIds;

import tech.sud.base.utils.Utils;
import tech.sud.logger.LogUtils;

/**
 * 游戏加载超时计时器
 */
public class GameLoadTimer {
    private static final String TAG = "ProxySudFSTAPPImpl";
    /**
     * The task reposts only while time remains, so it stops after the run that reaches zero: with
     * the 100 ms interval and remainingTime 250 it runs at 100, 200 and 300 ms, ending at -50, so
     * the timeout lands on the next interval multiple.
     */
    public Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            synchronized (GameLoadTimer.this) {
                if (isLoading) {
                    remainingTime -= checkIntervalMillis;
                    if (remainingTime <= 0) {
                        if (listener != null) {
                            // The listener must be a FriendLiveRoomStore, because TimeoutListener
                            // declares no methods and any other type makes this cast throw
                            // ClassCastException.
                            FriendLiveRoomStore store = (FriendLiveRoomStore) listener;
                            LogUtils.file(TAG, "onLoadGameTimeout:");
                            GameEngine engine = store.gameEngine;
                            if (engine != null) {
                                int progress = engine.getLoadProgress();
                                // 超时上报只发送一次
                                if (store.loadReportPending) {
                                    // The flag is cleared before the report is checked, so a
                                    // second expiry on the same store skips this block even when
                                    // report was null.
                                    store.loadReportPending = false;
                                    LoadGameTracker tracker = store.loadTracker;
                                    ReportManager report = tracker.report;
                                    if (report != null) {
                                        PackageConfig packageConfig = SdkState.packageConfig;
                                        boolean reportEnabled;
                                        PackageConfig.Settings settings;
                                        PackageConfig.ReportSettings reportSettings;
                                        // Reporting defaults to on when the config, its settings
                                        // or its report settings are absent; only an explicit
                                        // false stops the PatchState send.
                                        if (packageConfig != null && (settings = packageConfig.settings) != null
                                                && (reportSettings = settings.reportSettings) != null) {
                                            reportEnabled = reportSettings.enabled;
                                        } else {
                                            reportEnabled = true;
                                        }
                                        if (reportEnabled) {
                                            PatchState state = new PatchState();
                                            state.appId = SdkState.appId;
                                            state.gameId = tracker.gameId;
                                            state.traceId = report.traceId;
                                            state.userId = tracker.userId;
                                            // The PatchState work goes to the shared executor, and
                                            // the timing and error fields below are filled whether
                                            // or not reporting is enabled.
                                            Function0.executor.execute(new DpConverter(state));
                                        }
                                        tracker.report.totalElapsedMs = tracker.totalStopwatch.getElapsedTimeInMillis();
                                        tracker.report.loadStep = tracker.loadStep;
                                        tracker.report.loadElapsedMs = tracker.loadStopwatch.getElapsedTimeInMillis();
                                        tracker.report.deviceState = tracker.collectDeviceState();
                                        File filesDir = Utils.getApp().getFilesDir();
                                        tracker.report.totalSpace = filesDir.getTotalSpace();
                                        tracker.report.usableSpace = filesDir.getUsableSpace();
                                        tracker.fillCommonFields(tracker.report);
                                        // 按加载进度区分超时类型，其余进度不上报错误
                                        String errorMessage = null;
                                        // Only progress of exactly 80, or from 85 to 99, leads to
                                        // a submission; progress of 82 or 50 fills the fields but
                                        // sends nothing.
                                        if (progress == 80) {
                                            tracker.report.errorCode = -10303;
                                            tracker.report.subErrorCode = -10303;
                                            errorMessage = "\u5f15\u64ce\u52a0\u8f7d\u8d85\u65f6";
                                        } else if (progress >= 85 && progress < 100) {
                                            tracker.report.errorCode = -10304;
                                            tracker.report.subErrorCode = -10304;
                                            errorMessage = "\u6e38\u620f\u52a0\u8f7d\u8d85\u65f6";
                                        }
                                        if (errorMessage != null) {
                                            tracker.report.errorMessage = errorMessage;
                                            tracker.report.markStage("loadGameTimeout");
                                            tracker.report.recordStage("loadGame", tracker.getLoadGameCost());
                                            HttpRequest.submit(tracker.report);
                                            tracker.report.markStage("loadGameFinished");
                                            tracker.report.traceId = TraceIds.next();
                                        }
                                    }
                                }
                                // At 80 or more the engine handles the timeout, and the return
                                // skips stopLoading and the result dispatch; below 80, or with no
                                // engine, the load is stopped here.
                                if (progress >= 80) {
                                    store.gameEngine.handleLoadTimeout();
                                    return;
                                }
                            }
                            store.stopLoading();
                            // The flag lets the result callback with code 3 go out once per store,
                            // even if the timer is restarted and expires again.
                            if (!store.timeoutNotified) {
                                store.timeoutNotified = true;
                                store.dispatchLoadResult(3, 0, 100, true);
                            }
                        }
                    } else {
                        scheduleCheck();
                    }
                }
            }
        }
    };
    /**
     * Bound to the main looper, so checkTask runs on the main thread whichever thread calls
     * scheduleCheck.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Used both as the posting delay and as the amount taken off remainingTime per run, so
     * changing it keeps the two consistent.
     */
    public long checkIntervalMillis = 100;
    public long timeoutMillis;
    public long remainingTime;
    public boolean isLoading;
    public TimeoutListener listener;

    /**
     * @param timeoutMillis 超时时间(毫秒)
     * @param listener      超时回调
     * */
    public GameLoadTimer(long timeoutMillis, TimeoutListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    public interface TimeoutListener {
    }

    public final synchronized void scheduleCheck() {
        // Removing any pending run first keeps at most one check queued, so repeated calls restart
        // the delay instead of stacking runs that would drain remainingTime faster.
        mHandler.removeCallbacks(checkTask);
        mHandler.postDelayed(checkTask, checkIntervalMillis); // 每100ms检查一次
    }
}
