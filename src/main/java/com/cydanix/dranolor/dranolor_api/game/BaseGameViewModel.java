/*
 * Drives the load of a sud mini-game into a room and then serves the game's requests to the host.
 * enterRoom records gameRoomId and roomId, then the chain startLogin, login, initSdk and loadGame
 * runs. Each failure goes to scheduleLoadGame, which restarts from login after 5000 ms. The roomId
 * and active fields guard every asynchronous step, so callbacks left over from an earlier room or
 * arriving after deactivate stop there. Once loaded, the class answers game config, view size and
 * code-expiry requests through the state handle, and release tears down both decorators.
 * Subclasses supply credentials, login, view attachment and the extra view info.
 */
package com.cydanix.dranolor.dranolor_api.game;

import app.config6.ConfigManager;
import app.game.util.DranoLorRoomHelper;
import app.game.util.GameActionTracker;
import app.game.util.SudGameEnterHelper;
import app.logging.LogManager;
import app.logging.sink.LogWriter;
import app.sud.game.SudGameManager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.cydanix.feature.config.bean.AppConfiguration;

import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.gip.core.ISudFSTAPP;
import tech.sud.gip.core.ISudListenerInitSDK;
import tech.sud.mgp.core.SudMGP;

public abstract class BaseGameViewModel implements SudFSMMGListener {

    /**
     * Receives the ISudFSTAPP only after loadMG succeeds; pause, resume, release and endIfCaptain
     * send their app-to-game calls through it.
     */
    public final SudFSTAPPDecorator fstAppDecorator = new SudFSTAPPDecorator();
    /**
     * Retries are posted here, so startLogin restarts on the main thread whichever thread reported
     * the failure.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed to loadMG as the game-to-app listener and pointed back at this object. endIfCaptain
     * also reads the captain id from it.
     */
    public final SudFSMMGDecorator fsmmgDecorator = new SudFSMMGDecorator();
    public String gameRoomId;
    /**
     * Non-zero means a room is current and 0 means released. Each async callback compares the
     * roomId it captured against this field to drop stale work.
     */
    public long roomId;

    public GameConfigModel gameConfig = new GameConfigModel();
    public View gameView;
    /**
     * Once deactivate clears it, enterRoom and startLogin stop early, and login success callbacks
     * return; nothing in this class sets it back to true.
     */
    public boolean active = true;

    public void pause() {
        fstAppDecorator.pauseMG();
    }

    public void deactivate() {
        active = false;
        release();
    }

    public void stop() {
        release();
    }

    public void resume() {
        fstAppDecorator.playMG();
    }

    public final void release() {
        // With no current room, release does nothing, so repeated stop calls or the release inside
        // enterRoom on a fresh model have no effect.
        if (roomId > 0) {
            fstAppDecorator.destroyMG();
            fsmmgDecorator.destroyMG();
            roomId = 0;

            // Clears the id that enterRoom recorded in SudGameManager.
            SudGameManager.INSTANCE.setLastRoseId(0);
            this.gameView = null;
            onGameRelease();
        }
    }

    public abstract void onGameRelease();

    /** Tracks a step of the sud game's load, with its detail when there is one. */
    private static void report(String roomId, String step, String detail) {
        // A null filler is passed when there is no detail, so only steps with a detail carry the
        // extra field; the lambda returns kotlin.Unit because the tracker takes a Kotlin function.
        GameActionTracker.INSTANCE.trackEvent("sud", roomId, step, detail == null ? null : map -> {
            map.put("detail", detail);
            return kotlin.Unit.INSTANCE;
        });
    }



    /**
     * Shared retry path for login, initSDK and loadMG failures. It waits 5000 ms on the main
     * thread, then restarts from login. Each failure schedules one more attempt. startLogin ends
     * the chain once the activity is destroyed, roomId <= 0, the model is inactive or roomId no
     * longer matches the current one.
     */
    public final void scheduleLoadGame(final Activity activity, final long roomId) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogin(activity, roomId);
            }
        }, 5000L);
    }

    public abstract void attachGameView(View view);

    public abstract boolean isToastEnabled();

    public abstract String getAppId();

    public abstract String getAppKey();

    public abstract String getUserId();

    public abstract String getLanguage();

    /**
     * Reads the mode of the "sud" room info, or -1 when there is none; -1 matches none of the
     * checked modes, so processGameConfig falls to mode 1.
     */
    public final int getGameMode(){
        DranoLorRoomHelper roomManager = DranoLorRoomHelper.INSTANCE;
        if(roomManager.getRoomInfo("sud")!=null){
            return roomManager.getRoomInfo("sud").mode;
        }
        return -1;
    }

    public abstract void login(Activity context, String userId, String appId, LoginCallback callback);

    /**
     * Answers the game's code-expiry request with a fresh login, passing null as the activity.
     * Success writes the new code into the decorator and replies ret_code 0; failure replies
     * ret_code -1.
     */
    public void refreshExpireCode(final SudFSTAPPDecorator decorator, final ISudFSMStateHandle handle) {
        login(null, getUserId(), getAppId(), new LoginCallback() {
            @Override
            public void onSuccess(String token) {
                if (!active) {
                    return;
                }
                MGStateResponse response = new MGStateResponse();
                response.ret_code = 0;
                decorator.updateCode(token, null);
                handle.success(SudJsonUtils.toJson(response));
            }

            @Override
            public void onFailure() {
                MGStateResponse response = new MGStateResponse();
                response.ret_code = -1;
                handle.failure(SudJsonUtils.toJson(response));
            }
        });
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null uid also matches when the decorator
     * reports no captain.
     */
    public void endIfCaptain(String uid) {
        if (TextUtils.equals(fsmmgDecorator.getCaptainUserId(), uid)) {
            fstAppDecorator.notifyAPPCommonSelfEnd();
        }
    }

    /**
     * Second step of the chain: on success it goes straight to loadGame with the token from login,
     * and on failure it schedules the full restart from login.
     */
    public final void initSdk(final Activity activity, final long roomId, final String token) {

        String appId = getAppId();
        String appKey = getAppKey();
        report(roomId + "", "startInitSDK", null);
        SudMGP.initSDK(activity, appId, appKey, isToastEnabled(), new ISudListenerInitSDK() {
            @Override
            public void onSuccess() {
                report(roomId + "", "initSDKSuccess", null);
                loadGame(activity, token, roomId);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isToastEnabled()) {
                    Toast.makeText(activity, "initSDK onFailure:" + errMsg + "(" + errCode + ")", Toast.LENGTH_LONG).show();
                }
                report(roomId + "", "initSDKFailed", "errCode=" + errCode+",errMsg="+errMsg+", delayLoadGame after 5000L");
                scheduleLoadGame(activity, roomId);
            }
        });
    }

    public abstract void fillGameViewInfo(GameViewInfoModel info);

    /**
     * Fills ret_code and the measured size first, then lets the subclass add the rest of the view
     * info before the one success reply.
     */
    public final void replyViewSize(ISudFSMStateHandle handle, int width, int height) {
        GameViewInfoModel info = new GameViewInfoModel();
        info.ret_code = 0;
        info.view_size.width = width;
        info.view_size.height = height;
        fillGameViewInfo(info);
        handle.success(SudJsonUtils.toJson(info));
    }



    public final void startLogin(final Activity activity, final long roomId) {
        // Example: enterRoom moves to room B while a retry for room A is pending; the posted run
        // calls startLogin with A's id, which no longer equals this.roomId, so the old chain ends.
        if (activity.isDestroyed()) return;
        if (roomId <= 0 || !active || roomId != this.roomId) return;
        report(roomId + "", "startLogin", null);
        login(activity, getUserId(), getAppId(), new LoginCallback() {
            @Override
            public void onSuccess(String token) {
                // Checked again after the asynchronous login, because the room may have changed or
                // the model been deactivated while it ran.
                if (!active || roomId != BaseGameViewModel.this.roomId) {
                    return;
                }
                report(roomId + "", "loginSuccess", null);
                initSdk(activity, roomId, token);
            }

            @Override
            public void onFailure() {
                report(roomId + "", "loginFailed", "delayLoadGame after 5000L");
                scheduleLoadGame(activity, roomId);
            }
        });
    }


    public final void loadGame(final Activity activity, String token, final long roomId) {
        //登录成功后，播放游戏期间Activity被销毁了执行该return
        if (activity.isDestroyed() || !active || roomId != this.roomId) {
            return;
        }

        // The listener must be set before loadMG, so the game's first callbacks, such as the
        // config and view info requests, reach this object.
        fsmmgDecorator.setSudFSMMGListener(BaseGameViewModel.this);
        ISudFSTAPP sudFSTAPP = SudMGP.loadMG(activity, getUserId(), gameRoomId, token, roomId, getLanguage(), fsmmgDecorator);
        // A null result counts as a failed load and joins the same 5000 ms retry path as the other
        // steps.
        if (sudFSTAPP == null) {
            Toast.makeText(activity, "loadMG params error", Toast.LENGTH_LONG).show();
            report(roomId + "", "loadGameError", "loadMG params error, delayLoadGame after 5000L");
            scheduleLoadGame(activity, roomId);
        } else {
            report(roomId + "", "loadGameSuccess", null);
            SudGameEnterHelper.INSTANCE.enterSudGame(gameRoomId, roomId);
            // Set before the view is attached, so later pause, resume and destroy calls reach the
            // loaded game.
            fstAppDecorator.setISudFSTAPP(sudFSTAPP);
            View gameView = sudFSTAPP.getGameView();
            // Kept so that onGetGameViewInfo can measure it later.
            this.gameView = gameView;
            attachGameView(gameView);
        }
    }


    /**
     * The parameter named userId becomes this.roomId. Example: calling enterRoom(a, "g1", 5) twice
     * makes the second call see roomId 5 and gameRoomId "g1" and return without reloading.
     */
    public void enterRoom(final Activity activity, String roomId,
                          final long userId) {
        if (TextUtils.isEmpty(roomId)) {
            Toast.makeText(activity, "gameRoomId can not be empty", Toast.LENGTH_LONG).show();
            return;
        }
        if(!active){
            return;
        }

        if (this.roomId == userId && roomId.equals(gameRoomId)) {
            return;
        }

        // Must run before the new ids are assigned. Otherwise release would see the new roomId,
        // reset it to 0, and startLogin would then return on its roomId check.
        release();
        gameRoomId = roomId;
        this.roomId = userId;

        SudGameManager.INSTANCE.setLastRoseId(userId);
        startLogin(activity, userId);
    }

    @Override
    public void onGetGameCfg(final ISudFSMStateHandle handle, String data) {
        processGameConfig(handle, data);
    }

    public void processGameConfig(ISudFSMStateHandle handle, String data) {
        LogWriter logger = LogManager.INSTANCE.getService(LogWriter.class);
        String configData = "";

        try {

            // Three specific roomIds can get mode 2 when getGameMode is 22, 26 or 28; the second
            // one does so only when the remote sud config flag is set, and every other room gets
            // mode 1. Example: for the first constant with mode 26, gameMode is 2.
            if (roomId == 1472142747708284929L)
                gameConfig.gameMode = getGameMode() == 22 || getGameMode() == 26 || getGameMode() == 28 ? 2 : 1;
            else if (roomId == 1599672757949743105L) {
                AppConfiguration configuration = ConfigManager.getModuleConfigHolder().get();
                if (configuration != null && configuration.getSud_config() != null
                        && configuration.getSud_config().getSswd_use_new_mode())
                    gameConfig.gameMode = getGameMode() == 22 || getGameMode() == 26 || getGameMode() == 28 ? 2 : 1;
                else
                    gameConfig.gameMode = 1;
            }
            else  if(roomId ==1564814818015264770L)
                gameConfig.gameMode = getGameMode() == 22 || getGameMode() == 26 || getGameMode() == 28 ? 2 : 1;
            else
                gameConfig.gameMode = 1;
            // Both lobby player and join button UI are marked custom for every room.
            gameConfig.ui.lobby_players.custom = true;
            gameConfig.ui.join_btn.custom = true;
            DranoLorRoomHelper roomManager = DranoLorRoomHelper.INSTANCE;
            // The settlement screen is hidden only when the sud room's show_type is 17.
            if (roomManager.getRoomInfo("sud")!=null && roomManager.getRoomInfo("sud").getShow_type() == 17) {
                gameConfig.ui.gameSettle.hide = true;
            }
            else {
                gameConfig.ui.gameSettle.hide = false;
            }
            if (logger != null)
                logger.i("BaseGameViewModel", "processOnGetGameCfg::tojson");
            // If anything above threw, configData keeps its initial empty value.
            configData = SudJsonUtils.toJson(gameConfig);
            report(getRoomId() + "", "load_game_cfg", "load game config success");

        } catch (Throwable e) {
            if (logger != null)
                logger.i("BaseGameViewModel", "processOnGetGameCfg::exception=" + e);
            Log.i("BaseGameViewModel", "processOnGetGameCfg::exception=" + e);
            report(getRoomId() + "", "load_game_cfg", "load game config exception：" + e.toString());
        } finally {
            if (logger != null)
                logger.i("BaseGameViewModel", "processOnGetGameCfg::configData=" + configData);
            // The handle always gets a success reply. After an exception, gameConfig is serialized
            // a second time as it stands, and an exception thrown from that call leaves the
            // finally block.
            if (!"".equals(configData))
                handle.success(configData);
            else {
                configData = SudJsonUtils.toJson(gameConfig);
                handle.success(configData);
            }
        }

    }


    @Override
    public void onGetGameViewInfo(final ISudFSMStateHandle handle, String data) {
        replyViewInfo(gameView, handle);
    }

    /**
     * Replies at once when the view is already measured; otherwise it waits for the next global
     * layout and replies then.
     */
    public void replyViewInfo(final View gameView, final ISudFSMStateHandle handle) {
        int width = gameView.getMeasuredWidth();
        int height = gameView.getMeasuredHeight();
        if (width > 0 && height > 0) {
            replyViewSize(handle, width, height);
        } else {
            gameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    // Removed before replying, so later layout passes do not answer the same
                    // handle again.
                    gameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = gameView.getMeasuredWidth();
                    int height = gameView.getMeasuredHeight();
                    replyViewSize(handle, width, height);
                }
            });
        }
    }


    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String roomId) {
        refreshExpireCode(fstAppDecorator, handle);
    }

    @Override
    public void onGameDestroyed() {

    }

    @Override
    public void onGameStarted() {
        // Reports the PK info each time the game signals a start.
        SudGameManager.INSTANCE.reportPkInfo();
    }

    /**
     * onSuccess carries the token that initSdk passes on to loadMG and that refreshExpireCode
     * hands to updateCode.
     */
    public interface LoginCallback {
        void onSuccess(String token);

        void onFailure();
    }


}
