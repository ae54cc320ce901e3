/*
 * Fetches mini-game info for the GetMGInfo step. load builds one ISudListenerGetMGInfo and,
 * depending on loadMode, hands it either to the SDK's getMGInfo (mode 0) or to a GetMgInfoTask run
 * on TaskExecutor (mode 1). On success the listener keeps the returned GameInfo and fails engines
 * other than 1. For engine 1 it asks the download service about the installed package, records
 * gamePath and isInstalled, then reports success. Thread and initialization failures go through
 * the same listener. The cancelled flag is cleared by load and set by cancel, and it stops results
 * from reaching the loader.
 */
package sud.loading;

import android.content.Context;

import loader.GameLoader$StageCallback;

import text.TextBuilder;

import component.ComponentFactory;

import config.ConfigRegistry;

import app.download5.DownloadCallback;
import util.ClassTagUtils;

import resource.ids.ViewIds;

import gamesdk.GetMgInfoTask;
import gamesdk.SdkConfig;
import gamesdk.TaskExecutor;

import flags.FeatureFlags;

import tech.sud.gip.core.GameInfo;
import tech.sud.gip.core.ISudListenerGetMGInfo;
import tech.sud.gip.core.SudLoadMGParamModel;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

/**
 * Get MG information
 */
public class MgInfoLoadingStage implements LoadingStage {
    public static final String TAG = ClassTagUtils.buildTag(MgInfoLoadingStage.class, TextBuilder.start("SudGIP "));
    public final Context context;
    /**
     * Supplies roomId to both fetch paths.
     */
    public SudLoadMGParamModel model;
    public final LoadingCallback loadingCallback;
    /**
     * Used only through startDownload, whose callback gives the install state, the game path and
     * whether the answer came from cache.
     */
    public final DownloadCallback mgInfoService;
    public boolean cancelled = false;
    /**
     * Holds the GameInfo returned by the fetch, not the one passed to load.
     */
    public GameInfo gameInfo;

    public MgInfoLoadingStage(Context context, SudLoadMGParamModel model, ComponentFactory componentFactory, LoadingCallback loadingCallback) {
        this.context = context;
        this.model = model;
        this.loadingCallback = loadingCallback;
        this.mgInfoService = componentFactory.getDownloadCallback();
    }

    @Override
    public void load(GameInfo gameInfo, int loadMode, String loadGMode) {
        cancelled = false;
        ((GameLoader$StageCallback) loadingCallback).showMessage(context.getString(ViewIds.gettingMgInfo));
        // gameInfo is not null-checked here, so a null argument throws at this line.
        long mgId = gameInfo.mgId;
        ISudListenerGetMGInfo mgInfoListener = new ISudListenerGetMGInfo() {
            @Override
            public void onFailure(int retCode, String retMsg) {
                LogUtils.file("SudGameLoadingStageGetMGInfo", "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg);
                SudLogger.e(TAG, "getMGInfo failure retCode=" + retCode + " retMsg=" + retMsg);
                if (!cancelled) {
                    ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.GetMGInfo, retCode, retMsg);
                }
            }

            @Override
            public void onSuccess(GameInfo gameInfo) {
                SudLogger.d(TAG, "getMGInfo success " + gameInfo.toString());
                // Stored before the cancel check, so even a cancelled fetch updates it.
                MgInfoLoadingStage.this.gameInfo = gameInfo;
                if (cancelled) {
                    return;
                }
                // Only engine 1 goes on to the install query. Any other value fails the step with
                // -10100.
                boolean checkSuccess = (1 == gameInfo.engine);
                if (checkSuccess) {
                    mgInfoService.startDownload(gameInfo.engine, gameInfo.mgId, gameInfo.version, (isInstalled, gamePath, isFromCache) -> {
                        SudLogger.d(TAG, "isGameInstalled isInstalled=" + isInstalled);
                        // A cached answer while FeatureFlags is enabled and ConfigRegistry.mode is
                        // 4 marks the game not installed and leaves gamePath as it was. Otherwise
                        // both fields take the reported values.
                        if (isFromCache && FeatureFlags.enabled && ConfigRegistry.mode == 4) {
                            MgInfoLoadingStage.this.gameInfo.isInstalled = false;
                        } else {
                            MgInfoLoadingStage.this.gameInfo.gamePath = gamePath;
                            MgInfoLoadingStage.this.gameInfo.isInstalled = isInstalled;
                        }
                        if (!cancelled) {
                            ((GameLoader$StageCallback) loadingCallback).onSuccess(LoadStep.GetMGInfo);
                        }
                    });
                } else {
                    // Both numbers come from the fetched info, since the field was set above.
                    String message = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.", gameInfo.engine, MgInfoLoadingStage.this.gameInfo.unityFrameworkType);
                    ((GameLoader$StageCallback) loadingCallback).onError(LoadStep.GetMGInfo, -10100, message);
                }
            }
        };
        // Mode 0 calls the SDK directly, and mode 1 builds a task with appId and loadGMode. Any
        // other mode only logs, so the callback hears neither success nor error.
        if (0 == loadMode) {
            String roomId = model.roomId;
            // Both modes require the main thread. Otherwise the listener's failure path reports
            // -1.
            if (!ConfigRegistry.isMainThread()) {
                mgInfoListener.onFailure(-1, "Please call on UI or Main thread");
            } else {
                ConfigRegistry.gameSdk.getMGInfo(mgId, roomId, mgInfoListener);
            }
        } else if (1 == loadMode) {
            String roomId = model.roomId;
            if (!ConfigRegistry.isMainThread()) {
                mgInfoListener.onFailure(-1, "Please call on UI or Main thread");
            } else {
                SdkConfig sdkConfig = ConfigRegistry.gameSdk;
                // An uninitialized SDK fails with -10103 before a task is built.
                if (!sdkConfig.initialized) {
                    mgInfoListener.onFailure(-10103, "Please call initSDK first successfully");
                } else {
                    String appId = sdkConfig.appId;
                    GetMgInfoTask task = new GetMgInfoTask(sdkConfig, mgId, appId, loadGMode, roomId, mgInfoListener);
                    TaskExecutor.executor.execute(task);
                }
            }
        } else {
            LogUtils.file("SudGameLoadingStageGetMGInfo", "getMGInfo not support loadMgMode=" + loadMode);
            SudLogger.e(TAG, "getMGInfo not support loadMgMode=" + loadMode);
        }
    }

    @Override
    public void cancel() {
        // Only sets the flag. A fetch already under way keeps running, and its result is dropped.
        cancelled = true;
    }

}
