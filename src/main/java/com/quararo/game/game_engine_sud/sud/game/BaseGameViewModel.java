/*
 * Runs one SudMGP mini-game session per room, starting from enterRoom, which records the room and
 * begins a chain: request a login token, initialise the SDK, then load the game. Each asynchronous
 * step checks that the object is still active and still on the same roomId before it continues,
 * and any failure posts a retry of the whole chain from login after five seconds. After loading,
 * the game view goes to the subclass, and the SDK calls back into this class as its listener for
 * view size, config and fresh codes; almost every other callback is forwarded to
 * GameEventDispatcher. release tears down both decorators and clears roomId, while onDetach also
 * clears active so that no pending step can resume. Subclasses supply user and app identity,
 * language, debug mode, the token request and the handling of the game view.
 */
package com.quararo.game.game_engine_sud.sud.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cydanix.feature.config.bean.AppConfiguration;

import app.logging.LogManager;

import app.logging.sink.LogWriter;

import app.game.util.GameActionTracker;
import app.game.util.SudGameEnterHelper;
import app.game.util.DranoLorRoomHelper;

import app.sud.game.SudGameManager;

import app.config6.ConfigManager;

import gameevent.GameEventDispatcher;

import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.gip.core.ISudFSTAPP;
import tech.sud.gip.core.ISudListenerInitSDK;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.SudMGP;

/**
 * 游戏管理对象，负责游戏SDK的初始化、资源管理释放
 * 业务层使用时，取自己游戏的 enterRoom 传入房间信息.
 */
public abstract class BaseGameViewModel implements SudFSMMGListener {

    /**
     * startLogin turns onSuccess into SDK initialisation and onFailure into a delayed retry, while
     * refreshCode turns them into a success or failure reply to the game. The flow moves on only
     * when one of these is invoked.
     */
    public interface LoginCallback {
        void onSuccess(String loginToken);

        void onFailure();
    }

    /**
     * Holds the app-to-game handle that loadGame installs. Pause, play, updateCode,
     * notifyAPPCommonSelfEnd and destroyMG all go through this single instance, which is reused
     * from room to room.
     */
    public final SudFSTAPPDecorator fstappDecorator = new SudFSTAPPDecorator();
    /**
     * Main-thread handler. Retries are posted with this object as their token, so release can drop
     * every pending retry with one removeCallbacksAndMessages call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Carries game-to-app callbacks. loadGame makes this class its listener and passes it to
     * loadMG, and onCaptainUserChanged reads the current captain id from it.
     */
    public final SudFSMMGDecorator fsmmgDecorator = new SudFSMMGDecorator();
    /**
     * Config object returned by processGameCfg. It is changed in place on each request and never
     * recreated, so any field not reassigned keeps the value it had for an earlier room.
     */
    public GameConfigModel gameConfig = new GameConfigModel();

    /**
     * Set from the loaded game handle and cleared by release. onGetGameViewInfo dereferences it,
     * so that request relies on loadGame having already run for this session.
     */
    public View gameView;
    /**
     * Passed to loadMG and to the enter helper. Together with roomId it forms the pair that
     * enterRoom compares to detect a repeat entry.
     */
    public String gameRoomId;
    /**
     * Zero means there is no session. Each async step captures the roomId it started with and
     * stops when the two differ, so a late callback from an earlier room does nothing.
     */
    public long roomId;
    /**
     * Only onDetach sets this, to false, and nothing here sets it back. Once detached, enterRoom
     * returns early and every pending step stops.
     */
    public boolean active = true;

    /**
     * Acts only while a session exists (roomId > 0), so calling it again does nothing. Pending
     * retries are removed before teardown so none can restart login. The subclass hook runs last,
     * after roomId, the manager's last id and gameView have been cleared.
     */
    public final void release() {
        if (roomId > 0) {
            // Removes only messages posted with this object as token, which here are the login
            // retries from scheduleLoginRetry.
            handler.removeCallbacksAndMessages(this);
            fstappDecorator.destroyMG();
            fsmmgDecorator.destroyMG();

            // Setting roomId to zero also cancels any login, init or load still in flight, because
            // each compares its captured id with this field.
            roomId = 0;
            SudGameManager.INSTANCE.setLastRoseId(0L);
            gameView = null;
            onGameReleased();
        }
    }

    /**
     * Called at the end of release, after the session state has been cleared.
     */
    public abstract void onGameReleased();

    /**
     * Posts startLogin five seconds from now, tokened with this object so that release cancels it.
     * The captured roomId is checked when it fires. For example, if login fails in room 7 and the
     * user enters room 8 before the delay ends, the retry for room 7 is dropped.
     */
    public final void scheduleLoginRetry(Activity activity, long roomId) {
        //5秒后重试登录
        handler.postAtTime(() -> {
            if (active && roomId == BaseGameViewModel.this.roomId) {
                startLogin(activity, roomId);
            }
        }, this, SystemClock.uptimeMillis() + 5000L);
    }

    /**
     * Returns the mode of the room info stored under the key "sud", or -1 when none is stored. The
     * lookup runs twice, once for the null check and once for the read. processGameCfg compares
     * the result with fixed values.
     */
    public final int getSudMode() {
        DranoLorRoomHelper helper = DranoLorRoomHelper.INSTANCE;

        if (helper.getRoomInfo("sud") != null) {
            return helper.getRoomInfo("sud").mode;
        }

        return -1;
    }

    public long getRoomId() {
        return roomId;
    }


    /**
     * Second step of the chain, reached after a successful login. On success it loads the game
     * with the same token and room. On failure it shows a toast in debug builds and schedules a
     * retry of the full chain, so a fresh token is fetched before the next init.
     */
    public final void startInitSDK(Activity activity, long roomId, String loginToken) {
        String appId = getAppId();
        String appKey = getAppKey();
        GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "startInitSDK", null);
        long startTime = System.currentTimeMillis();
        SudMGP.initSDK(activity, appId, appKey, isDebug(), new ISudListenerInitSDK() {
            @Override
            public void onSuccess() {
                GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "initSDKSuccess", null);
                loadGame(activity, loginToken, roomId);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (isDebug()) {
                    Toast.makeText(activity, "initSDK onFailure:" + msg + "(" + errCode + ")", Toast.LENGTH_LONG).show();
                }
                GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "initSDKFailed", null);
                scheduleLoginRetry(activity, roomId);
            }
        });
    }

    /**
     * 获取登录Sud的token
     */
    public final void startLogin(Activity activity, long roomId) {
        // First step of the chain. It stops when the activity is destroyed or when roomId is zero
        // or less, for example after release, which also ends a retry loop once the screen is
        // gone.
        if (activity.isDestroyed() || roomId <= 0) {
            return;
        }

        GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "startLogin", null);
        long startTime = System.currentTimeMillis();
        // The token arrives asynchronously, so the success path checks active and roomId again
        // before it initialises the SDK. The failure path skips the check because the retry it
        // schedules runs its own.
        requestLoginToken(activity, this.getUserId(), getAppId(),
                new LoginCallback() {
                    @Override
                    public void onSuccess(String loginToken) {
                        if (!active || roomId != BaseGameViewModel.this.roomId) {
                            return;
                        }
                        GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "loginSuccess", null);

                        startInitSDK(activity, roomId, loginToken);
                    }
                    @Override
                    public void onFailure() {
                        GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "loginFailed", null);
                        scheduleLoginRetry(activity, roomId);
                    }
                }
        );
    }

    /**
     * Final step. It checks the activity, active and roomId again because SDK initialisation
     * completes asynchronously. The listener is attached before the decorator is passed to loadMG,
     * so callbacks routed through it reach this object.
     */
    public final void loadGame(Activity activity, String loginToken, long roomId) {
        if (activity.isDestroyed() || !active || roomId != this.roomId) {
            return;
        }

        fsmmgDecorator.setSudFSMMGListener(BaseGameViewModel.this);
        ISudFSTAPP fstapp = SudMGP.loadMG(activity, getUserId(), gameRoomId, loginToken, roomId, getLanguage(), fsmmgDecorator);
        // A null handle means loadMG rejected its arguments. The code shows a toast, tracks the
        // error and restarts from login instead of keeping a half-loaded state.
        if (fstapp == null) {
            Toast.makeText(activity, "loadMG params error", Toast.LENGTH_LONG).show();
            GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "loadGameError", null);
            scheduleLoginRetry(activity, roomId);
            return;
        }

        GameActionTracker.INSTANCE.trackEvent("sud", roomId + "", "loadGameSuccess", null);
        // Entry is recorded only after a non-null handle, before the handle is installed and the
        // view is handed over.
        SudGameEnterHelper.INSTANCE.enterSudGame(gameRoomId,roomId);
        fstappDecorator.setISudFSTAPP(fstapp);
        gameView = fstapp.getGameView();
        onGameViewReady(gameView);
    }

    /**
     * Compares the given previous id with the decorator's current captain id and notifies the game
     * with notifyAPPCommonSelfEnd only when they are equal. TextUtils.equals treats two nulls as
     * equal, so a null previous id with no captain set also sends the notice.
     */
    public void onCaptainUserChanged(String previous) {
        String captainUserId = fsmmgDecorator.getCaptainUserId();
        if (TextUtils.equals(previous, captainUserId)) {
            this.fstappDecorator.notifyAPPCommonSelfEnd();
        }
    }

    /**
     * Builds a success reply (ret_code 0) with the given width and height, lets fillGameViewInfo
     * add or change fields, then answers the handle once with the JSON.
     */
    public final void sendGameViewInfo(ISudFSMStateHandle handle, int w, int h) {
        GameViewInfoModel model = new GameViewInfoModel();
        model.ret_code = 0;
        model.view_size.width = w;
        model.view_size.height = h;
        fillGameViewInfo(model);
        handle.success(SudJsonUtils.toJson(model));

    }

    /**
     * Pause and resume pass straight to the game handle and keep no state here.
     */
    public void onPause() {
        fstappDecorator.pauseMG();
    }

    /**
     * active is cleared before release, so later enterRoom calls and stale callbacks stop for
     * good. onClose, by contrast, ends only the current room.
     */
    public void onDetach() {
        active = false;
        release();
    }

    /**
     * Ends the current session but leaves active true, so a later enterRoom can start another one.
     */
    public void onClose() {
        release();
    }


    public void onResume() {
        fstappDecorator.playMG();
    }

    /**
     * Sent when the game's code has expired. refreshCode fetches a new token and answers this
     * handle.
     */
    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String s) {
        this.refreshCode(fstappDecorator, handle);
    }

    /**
     * Does nothing here; teardown is driven by release.
     */
    @Override
    public void onGameDestroyed() {

    }

    /**
     * Used both for token requests and as the player id given to loadMG.
     */
    public abstract String getUserId();

    /**
     * Passed to loadMG as the game's language.
     */
    public abstract String getLanguage();

    /**
     * Sent to initSDK and to every token request.
     */
    public abstract String getAppId();

    /**
     * Used only by initSDK.
     */
    public abstract String getAppKey();

    /**
     * Sets the debug flag for initSDK and decides whether init failures show a toast.
     */
    public abstract boolean isDebug();

    /**
     * Receives a model that already has ret_code 0 and the view size set. Whatever it adds is
     * serialised into the reply.
     */
    public abstract void fillGameViewInfo(GameViewInfoModel viewInfo);

    /**
     * activity is null when refreshCode calls this. Nothing moves forward until the callback is
     * invoked.
     */
    public abstract void requestLoginToken(Activity activity, String userId, String appId, LoginCallback callback);

    /**
     * Receives the view right after loadGame stores it in gameView.
     */
    public abstract void onGameViewReady(View gameView);

    /**
     * Requests a fresh token without an activity. On success while still active, it pushes the
     * token into the game with updateCode and replies ret_code 0; after detach the handle gets no
     * reply. On failure it replies ret_code -1 and does not retry.
     */
    public void refreshCode(SudFSTAPPDecorator fstappDecorator, ISudFSMStateHandle handle) {
        this.requestLoginToken(null, this.getUserId(), this.getAppId(), new LoginCallback() {
            @Override
            public void onSuccess(String loginToken) {
                if (!BaseGameViewModel.this.active) {
                    return;
                }
                MGStateResponse response = new MGStateResponse();
                response.ret_code = 0;
                fstappDecorator.updateCode(loginToken, null);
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

    /**
     * The three progress values go to the dispatcher unchanged, with this object as the source.
     */
    @Override
    public void onGameLoadingProgress(int i, int i1, int i2) {
        GameEventDispatcher.onGameLoadingProgress(this, i, i1, i2);
    }

    /**
     * Calls reportPkInfo on the manager when the game reports that it has started.
     */
    @Override
    public void onGameStarted() {
        SudGameManager.INSTANCE.reportPkInfo();
    }

    /**
     * Answers with the view size, waiting for layout first if the view has not been measured yet.
     */
    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String s) {
        sendViewSizeWhenReady(gameView, handle);
    }

    /**
     * 扩展游戏配置
     *
     * @param handle  游戏句柄返回参数
     * @param variant 变量
     */
    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String variant) {
        processGameCfg(handle, variant);
    }

    /**
     * Builds the config and answers the handle in the finally block, so a reply is sent even when
     * building throws. gameMode is 2 only for the listed room ids when getSudMode returns 22, 26
     * or 28, and for one of those ids only while the remote new-mode flag is on; in every other
     * case it is 1. Lobby players and the join button are marked custom.
     */
    public void processGameCfg(final ISudFSMStateHandle handle,String variant){
        LogWriter logWriter = LogManager.INSTANCE.getService(LogWriter.class);
        String configData = "";
        try {
            // Example: roomId 1472142747708284929 with mode 26 gives gameMode 2, while the same
            // room with mode 5, or with no stored info (-1), gives 1. getSudMode is called up to
            // three times per test.
            if (roomId == 1472142747708284929L || roomId == 1564814818015264770L) {
                gameConfig.gameMode = getSudMode() == 22 || getSudMode() == 26 || getSudMode() == 28 ? 2 : 1;
            } else if (roomId == 1599672757949743105L) {
                // The configuration, its sud section or the flag may be missing; any null along
                // the chain falls back to mode 1.
                AppConfiguration appConfiguration = ConfigManager.getModuleConfigHolder().get();
                if (appConfiguration != null && appConfiguration.getSud_config() != null && appConfiguration.getSud_config().getSswd_use_new_mode()) {
                    gameConfig.gameMode = getSudMode() == 22 || getSudMode() == 26 || getSudMode() == 28 ? 2 : 1;
                }else{
                    gameConfig.gameMode = 1;
                }
            } else if(roomId == 1461228410184400899L){
                gameConfig.gameMode = getSudMode() == 22 || getSudMode() == 26 || getSudMode() == 28 ? 2 : 1;
            }else{
                gameConfig.gameMode = 1;
            }
            gameConfig.ui.lobby_players.custom = true;
            gameConfig.ui.join_btn.custom = true;

            DranoLorRoomHelper helper = DranoLorRoomHelper.INSTANCE;
            // Both branches set hide explicitly because gameConfig is reused, so a true value from
            // an earlier room would otherwise carry over. The settle screen is hidden only when
            // the stored show type is 17.
            if(helper.getRoomInfo("sud")!= null && helper.getRoomInfo("sud").getShow_type() == 17) {
                gameConfig.ui.gameSettle.hide = true;
            } else {
                gameConfig.ui.gameSettle.hide = false;
            }
            if(logWriter != null){
                logWriter.i("BaseGameViewModel","processOnGetGameCfg::tojson");
            }
            // Serialisation runs inside the try, so a failure here is logged and tracked as an
            // exception instead of escaping.
            configData = SudJsonUtils.toJson(gameConfig);
            GameActionTracker.INSTANCE.trackEvent("sud", getRoomId() + "", "load_game_cfg_succes", null);
        } catch (Throwable e) {
            if(logWriter != null){
                logWriter.i("BaseGameViewModel","processOnGetGameCfg::exception=" + e);
            }
            Log.i("BaseGameViewModel", "processOnGetGameCfg::exception=" + e);
            GameActionTracker.INSTANCE.trackEvent("sud", getRoomId() + "", "load_game_cfg_exption", null);

        } finally {
            if(logWriter != null){
                logWriter.i("BaseGameViewModel","processOnGetGameCfg::configData=" + configData);
            }
            // An empty configData means the try failed before serialising. It serialises again
            // using whatever fields were set before the exception.
            if ("".equals(configData)) {
                configData = SudJsonUtils.toJson(gameConfig);
            }
            handle.success(configData);
        }
    }

    /**
     * Sends the size at once when the view already has a non-zero width and height. Otherwise it
     * waits for the next global layout pass. The listener removes itself on its first call, so one
     * reply is sent with whatever size that pass measured, even zero.
     */
    public void sendViewSizeWhenReady(View gameView, ISudFSMStateHandle handle) {
        int w = gameView.getMeasuredWidth();
        int h = gameView.getMeasuredHeight();
        if (w > 0 && h > 0) {
            sendGameViewInfo(handle, w, h);
        } else {
            gameView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    gameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = gameView.getMeasuredWidth();
                    int height = gameView.getMeasuredHeight();
                    sendGameViewInfo(handle, width, height);
                }
            });
        }
    }

    /**
     * Entry point for a room. It rejects an empty gameRoomId with a toast, ignores calls after
     * detach and ignores a repeat of the current pair. Example: entering ("g1", 5) twice starts
     * login once; entering ("g1", 6) next tears down room 5, then logs in for room 6.
     */
    public void enterRoom(Activity activity, String gameRoomId, long roomId) {
        if (TextUtils.isEmpty(gameRoomId)) {
            Toast.makeText(activity, "gameRoomId can not be empty", Toast.LENGTH_LONG).show();
            return;
        }
        if (!active) {
            return;
        }
        // Both ids must match to skip. The same roomId with a different gameRoomId still restarts
        // the session.
        if (this.roomId == roomId && gameRoomId.equals(this.gameRoomId)) {
            //同一个房间，不处理
            return;
        }
        // release sets roomId to zero, so it has to run before the new ids are stored; running it
        // afterwards would erase the new room.
        release();
        this.gameRoomId = gameRoomId;
        this.roomId = roomId;
        // The manager's last id is set here and reset to 0 by release.
        SudGameManager.INSTANCE.setLastRoseId(roomId);
        startLogin(activity, roomId);
    }


    /**
     * State changes go to the dispatcher, and its boolean becomes this listener's return value.
     */
    @Override
    public boolean onGameStateChange(ISudFSMStateHandle sudFSMStateHandle, String s, String s1) {
        return GameEventDispatcher.onGameStateChange(this, sudFSMStateHandle, s, s1);
    }

    /**
     * Player state changes are handled the same way, with the dispatcher's result returned to the
     * SDK.
     */
    @Override
    public boolean onPlayerStateChange(ISudFSMStateHandle sudFSMStateHandle, String s, String s1, String s2) {
        return GameEventDispatcher.onPlayerStateChange(this, sudFSMStateHandle, s, s1, s2);
    }

    /**
     * This callback and every one after it passes the handle and payload unchanged to the
     * GameEventDispatcher method of the same name, with this object as the source. Nothing is
     * handled locally.
     */
    @Override
    public void onPlayerMGDGErroranswer(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGDGErroranswer mgdgErroranswer) {
        GameEventDispatcher.onPlayerMGDGErroranswer(this, sudFSMStateHandle, s, mgdgErroranswer);
    }

    @Override
    public void onPlayerMGDGPainting(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGDGPainting mgdgPainting) {
        GameEventDispatcher.onPlayerMGDGPainting(this, sudFSMStateHandle, s, mgdgPainting);
    }

    @Override
    public void onPlayerMGDGScore(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGDGScore mgdgScore) {
        GameEventDispatcher.onPlayerMGDGScore(this, sudFSMStateHandle, s, mgdgScore);
    }

    @Override
    public void onPlayerMGDGSelecting(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGDGSelecting mgdgSelecting) {
        GameEventDispatcher.onPlayerMGDGSelecting(this, sudFSMStateHandle, s, mgdgSelecting);
    }

    @Override
    public void onPlayerMGDGTotalscore(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGDGTotalscore mgdgTotalscore) {
        GameEventDispatcher.onPlayerMGDGTotalscore(this, sudFSMStateHandle, s, mgdgTotalscore);
    }

    /**
     * Game log text goes only to the dispatcher; nothing is written to the Android log here.
     */
    @Override
    public void onGameLog(String s) {
        GameEventDispatcher.onGameLog(this, s);
    }

    /**
     * Baseball scene callbacks, forwarded like the others.
     */
    @Override
    public void onGameMGBaseballHideGameScene(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballHideGameScene mgBaseballHideGameScene) {
        GameEventDispatcher.onGameMGBaseballHideGameScene(this, sudFSMStateHandle, mgBaseballHideGameScene);
    }

    @Override
    public void onGameMGBaseballMyRanking(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballMyRanking mgBaseballMyRanking) {
        GameEventDispatcher.onGameMGBaseballMyRanking(this, sudFSMStateHandle, mgBaseballMyRanking);
    }

    @Override
    public void onGameMGBaseballPrepareFinish(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballPrepareFinish mgBaseballPrepareFinish) {
        GameEventDispatcher.onGameMGBaseballPrepareFinish(this, sudFSMStateHandle, mgBaseballPrepareFinish);
    }

    @Override
    public void onGameMGBaseballRangeInfo(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballRangeInfo mgBaseballRangeInfo) {
        GameEventDispatcher.onGameMGBaseballRangeInfo(this, sudFSMStateHandle, mgBaseballRangeInfo);
    }

    @Override
    public void onGameMGBaseballRanking(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballRanking mgBaseballRanking) {
        GameEventDispatcher.onGameMGBaseballRanking(this, sudFSMStateHandle, mgBaseballRanking);
    }

    @Override
    public void onGameMGBaseballSetClickRect(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballSetClickRect mgBaseballSetClickRect) {
        GameEventDispatcher.onGameMGBaseballSetClickRect(this, sudFSMStateHandle, mgBaseballSetClickRect);
    }

    @Override
    public void onGameMGBaseballShowGameScene(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballShowGameScene mgBaseballShowGameScene) {
        GameEventDispatcher.onGameMGBaseballShowGameScene(this, sudFSMStateHandle, mgBaseballShowGameScene);
    }

    @Override
    public void onGameMGBaseballTextConfig(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGBaseballTextConfig mgBaseballTextConfig) {
        GameEventDispatcher.onGameMGBaseballTextConfig(this, sudFSMStateHandle, mgBaseballTextConfig);
    }

    /**
     * None of these common-game forwarders answers the handle itself; any reply depends on the
     * dispatcher.
     */
    @Override
    public void onGameMGCommonAPPCommonSelfXResp(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonAPPCommonSelfXResp mgCommonAPPCommonSelfXResp) {
        GameEventDispatcher.onGameMGCommonAPPCommonSelfXResp(this, sudFSMStateHandle, mgCommonAPPCommonSelfXResp);
    }

    @Override
    public void onGameMGCommonGameASR(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameASR mgCommonGameASR) {
        GameEventDispatcher.onGameMGCommonGameASR(this, sudFSMStateHandle, mgCommonGameASR);
    }

    @Override
    public void onGameMGCommonGameAddAIPlayers(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameAddAIPlayers mgCommonGameAddAIPlayers) {
        GameEventDispatcher.onGameMGCommonGameAddAIPlayers(this, sudFSMStateHandle, mgCommonGameAddAIPlayers);
    }

    @Override
    public void onGameMGCommonGameBgMusicState(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameBgMusicState mgCommonGameBgMusicState) {
        GameEventDispatcher.onGameMGCommonGameBgMusicState(this, sudFSMStateHandle, mgCommonGameBgMusicState);
    }

    @Override
    public void onGameMGCommonGameCreateOrder(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameCreateOrder mgCommonGameCreateOrder) {
        GameEventDispatcher.onGameMGCommonGameCreateOrder(this, sudFSMStateHandle, mgCommonGameCreateOrder);
    }

    @Override
    public void onGameMGCommonGameDiscoAction(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameDiscoAction mgCommonGameDiscoAction) {
        GameEventDispatcher.onGameMGCommonGameDiscoAction(this, sudFSMStateHandle, mgCommonGameDiscoAction);
    }

    @Override
    public void onGameMGCommonGameDiscoActionEnd(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameDiscoActionEnd mgCommonGameDiscoActionEnd) {
        GameEventDispatcher.onGameMGCommonGameDiscoActionEnd(this, sudFSMStateHandle, mgCommonGameDiscoActionEnd);
    }

    @Override
    public void onGameMGCommonGameGetScore(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameGetScore mgCommonGameGetScore) {
        GameEventDispatcher.onGameMGCommonGameGetScore(this, sudFSMStateHandle, mgCommonGameGetScore);
    }

    @Override
    public void onGameMGCommonGameNetworkState(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameNetworkState mgCommonGameNetworkState) {
        GameEventDispatcher.onGameMGCommonGameNetworkState(this, sudFSMStateHandle, mgCommonGameNetworkState);
    }

    @Override
    public void onGameMGCommonGamePlayerScore(ISudFSMStateHandle sudFSMStateHandle, String s) {
        GameEventDispatcher.onGameMGCommonGamePlayerScore(this, sudFSMStateHandle, s);
    }

    @Override
    public void onGameMGCommonGameSetScore(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameSetScore mgCommonGameSetScore) {
        GameEventDispatcher.onGameMGCommonGameSetScore(this, sudFSMStateHandle, mgCommonGameSetScore);
    }

    @Override
    public void onGameMGCommonGameSettle(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameSettle mgCommonGameSettle) {
        GameEventDispatcher.onGameMGCommonGameSettle(this, sudFSMStateHandle, mgCommonGameSettle);
    }

    @Override
    public void onGameMGCommonGameSound(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameSound mgCommonGameSound) {
        GameEventDispatcher.onGameMGCommonGameSound(this, sudFSMStateHandle, mgCommonGameSound);
    }

    @Override
    public void onGameMGCommonGameSoundList(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameSoundList mgCommonGameSoundList) {
        GameEventDispatcher.onGameMGCommonGameSoundList(this, sudFSMStateHandle, mgCommonGameSoundList);
    }

    @Override
    public void onGameMGCommonGameSoundState(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameSoundState mgCommonGameSoundState) {
        GameEventDispatcher.onGameMGCommonGameSoundState(this, sudFSMStateHandle, mgCommonGameSoundState);
    }

    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonGameState mgCommonGameState) {
        GameEventDispatcher.onGameMGCommonGameState(this, sudFSMStateHandle, mgCommonGameState);
    }

    @Override
    public void onGameMGCommonPlayerRoleId(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonPlayerRoleId mgCommonPlayerRoleId) {
        GameEventDispatcher.onGameMGCommonPlayerRoleId(this, sudFSMStateHandle, mgCommonPlayerRoleId);
    }

    @Override
    public void onGameMGCommonPublicMessage(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonPublicMessage mgCommonPublicMessage) {
        GameEventDispatcher.onGameMGCommonPublicMessage(this, sudFSMStateHandle, mgCommonPublicMessage);
    }

    @Override
    public void onGameMGCommonSelfClickCancelReadyBtn(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfClickCancelReadyBtn mgCommonSelfClickCancelReadyBtn) {
        GameEventDispatcher.onGameMGCommonSelfClickCancelReadyBtn(this, sudFSMStateHandle, mgCommonSelfClickCancelReadyBtn);
    }

    @Override
    public void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn mgCommonSelfClickGameSettleAgainBtn) {
        GameEventDispatcher.onGameMGCommonSelfClickGameSettleAgainBtn(this, sudFSMStateHandle, mgCommonSelfClickGameSettleAgainBtn);
    }

    @Override
    public void onGameMGCommonSelfClickGameSettleCloseBtn(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfClickGameSettleCloseBtn mgCommonSelfClickGameSettleCloseBtn) {
        GameEventDispatcher.onGameMGCommonSelfClickGameSettleCloseBtn(this, sudFSMStateHandle, mgCommonSelfClickGameSettleCloseBtn);
    }

    @Override
    public void onGameMGCommonSelfClickReadyBtn(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfClickReadyBtn mgCommonSelfClickReadyBtn) {
        GameEventDispatcher.onGameMGCommonSelfClickReadyBtn(this, sudFSMStateHandle, mgCommonSelfClickReadyBtn);
    }

    @Override
    public void onGameMGCommonSelfClickShareBtn(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfClickShareBtn mgCommonSelfClickShareBtn) {
        GameEventDispatcher.onGameMGCommonSelfClickShareBtn(this, sudFSMStateHandle, mgCommonSelfClickShareBtn);
    }

    @Override
    public void onGameMGCommonSelfClickStartBtn(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfClickStartBtn mgCommonSelfClickStartBtn) {
        GameEventDispatcher.onGameMGCommonSelfClickStartBtn(this, sudFSMStateHandle, mgCommonSelfClickStartBtn);
    }

    @Override
    public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfHeadphone mgCommonSelfHeadphone) {
        GameEventDispatcher.onGameMGCommonSelfHeadphone(this, sudFSMStateHandle, mgCommonSelfHeadphone);
    }

    @Override
    public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonSelfMicrophone mgCommonSelfMicrophone) {
        GameEventDispatcher.onGameMGCommonSelfMicrophone(this, sudFSMStateHandle, mgCommonSelfMicrophone);
    }

    @Override
    public void onGameMGCommonWorstTeammate(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCommonWorstTeammate mgCommonWorstTeammate) {
        GameEventDispatcher.onGameMGCommonWorstTeammate(this, sudFSMStateHandle, mgCommonWorstTeammate);
    }

    /**
     * Custom rocket callbacks, forwarded the same way with no local state.
     */
    @Override
    public void onGameMGCustomRocketBuyComponent(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketBuyComponent mgCustomRocketBuyComponent) {
        GameEventDispatcher.onGameMGCustomRocketBuyComponent(this, sudFSMStateHandle, mgCustomRocketBuyComponent);
    }

    @Override
    public void onGameMGCustomRocketClickLockComponent(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketClickLockComponent mgCustomRocketClickLockComponent) {
        GameEventDispatcher.onGameMGCustomRocketClickLockComponent(this, sudFSMStateHandle, mgCustomRocketClickLockComponent);
    }

    @Override
    public void onGameMGCustomRocketComponentList(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketComponentList mgCustomRocketComponentList) {
        GameEventDispatcher.onGameMGCustomRocketComponentList(this, sudFSMStateHandle, mgCustomRocketComponentList);
    }

    @Override
    public void onGameMGCustomRocketConfig(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketConfig mgCustomRocketConfig) {
        GameEventDispatcher.onGameMGCustomRocketConfig(this, sudFSMStateHandle, mgCustomRocketConfig);
    }

    @Override
    public void onGameMGCustomRocketCreateModel(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketCreateModel mgCustomRocketCreateModel) {
        GameEventDispatcher.onGameMGCustomRocketCreateModel(this, sudFSMStateHandle, mgCustomRocketCreateModel);
    }

    @Override
    public void onGameMGCustomRocketDynamicFirePrice(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketDynamicFirePrice mgCustomRocketDynamicFirePrice) {
        GameEventDispatcher.onGameMGCustomRocketDynamicFirePrice(this, sudFSMStateHandle, mgCustomRocketDynamicFirePrice);
    }

    @Override
    public void onGameMGCustomRocketFireModel(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketFireModel mgCustomRocketFireModel) {
        GameEventDispatcher.onGameMGCustomRocketFireModel(this, sudFSMStateHandle, mgCustomRocketFireModel);
    }

    @Override
    public void onGameMGCustomRocketFlyClick(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketFlyClick mgCustomRocketFlyClick) {
        GameEventDispatcher.onGameMGCustomRocketFlyClick(this, sudFSMStateHandle, mgCustomRocketFlyClick);
    }

    @Override
    public void onGameMGCustomRocketFlyEnd(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketFlyEnd mgCustomRocketFlyEnd) {
        GameEventDispatcher.onGameMGCustomRocketFlyEnd(this, sudFSMStateHandle, mgCustomRocketFlyEnd);
    }

    @Override
    public void onGameMGCustomRocketHideGameScene(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketHideGameScene mgCustomRocketHideGameScene) {
        GameEventDispatcher.onGameMGCustomRocketHideGameScene(this, sudFSMStateHandle, mgCustomRocketHideGameScene);
    }

    @Override
    public void onGameMGCustomRocketModelList(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketModelList mgCustomRocketModelList) {
        GameEventDispatcher.onGameMGCustomRocketModelList(this, sudFSMStateHandle, mgCustomRocketModelList);
    }

    @Override
    public void onGameMGCustomRocketOrderRecordList(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketOrderRecordList mgCustomRocketOrderRecordList) {
        GameEventDispatcher.onGameMGCustomRocketOrderRecordList(this, sudFSMStateHandle, mgCustomRocketOrderRecordList);
    }

    @Override
    public void onGameMGCustomRocketPlayEffectFinish(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketPlayEffectFinish mgCustomRocketPlayEffectFinish) {
        GameEventDispatcher.onGameMGCustomRocketPlayEffectFinish(this, sudFSMStateHandle, mgCustomRocketPlayEffectFinish);
    }

    @Override
    public void onGameMGCustomRocketPlayEffectStart(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketPlayEffectStart mgCustomRocketPlayEffectStart) {
        GameEventDispatcher.onGameMGCustomRocketPlayEffectStart(this, sudFSMStateHandle, mgCustomRocketPlayEffectStart);
    }

    @Override
    public void onGameMGCustomRocketPrepareFinish(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketPrepareFinish mgCustomRocketPrepareFinish) {
        GameEventDispatcher.onGameMGCustomRocketPrepareFinish(this, sudFSMStateHandle, mgCustomRocketPrepareFinish);
    }

    @Override
    public void onGameMGCustomRocketReplaceComponent(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketReplaceComponent mgCustomRocketReplaceComponent) {
        GameEventDispatcher.onGameMGCustomRocketReplaceComponent(this, sudFSMStateHandle, mgCustomRocketReplaceComponent);
    }

    @Override
    public void onGameMGCustomRocketRoomRecordList(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketRoomRecordList mgCustomRocketRoomRecordList) {
        GameEventDispatcher.onGameMGCustomRocketRoomRecordList(this, sudFSMStateHandle, mgCustomRocketRoomRecordList);
    }

    @Override
    public void onGameMGCustomRocketSetClickRect(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketSetClickRect mgCustomRocketSetClickRect) {
        GameEventDispatcher.onGameMGCustomRocketSetClickRect(this, sudFSMStateHandle, mgCustomRocketSetClickRect);
    }

    @Override
    public void onGameMGCustomRocketSetDefaultModel(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketSetDefaultModel mgCustomRocketSetDefaultModel) {
        GameEventDispatcher.onGameMGCustomRocketSetDefaultModel(this, sudFSMStateHandle, mgCustomRocketSetDefaultModel);
    }

    @Override
    public void onGameMGCustomRocketShowGameScene(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketShowGameScene mgCustomRocketShowGameScene) {
        GameEventDispatcher.onGameMGCustomRocketShowGameScene(this, sudFSMStateHandle, mgCustomRocketShowGameScene);
    }

    @Override
    public void onGameMGCustomRocketUploadModelIcon(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketUploadModelIcon mgCustomRocketUploadModelIcon) {
        GameEventDispatcher.onGameMGCustomRocketUploadModelIcon(this, sudFSMStateHandle, mgCustomRocketUploadModelIcon);
    }

    @Override
    public void onGameMGCustomRocketUserInfo(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketUserInfo mgCustomRocketUserInfo) {
        GameEventDispatcher.onGameMGCustomRocketUserInfo(this, sudFSMStateHandle, mgCustomRocketUserInfo);
    }

    @Override
    public void onGameMGCustomRocketUserRecordList(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketUserRecordList mgCustomRocketUserRecordList) {
        GameEventDispatcher.onGameMGCustomRocketUserRecordList(this, sudFSMStateHandle, mgCustomRocketUserRecordList);
    }

    @Override
    public void onGameMGCustomRocketVerifySign(ISudFSMStateHandle sudFSMStateHandle, SudMGPMGState.MGCustomRocketVerifySign mgCustomRocketVerifySign) {
        GameEventDispatcher.onGameMGCustomRocketVerifySign(this, sudFSMStateHandle, mgCustomRocketVerifySign);
    }

    /**
     * Per-player callbacks carry an extra string argument, which is passed through unchanged along
     * with the payload.
     */
    @Override
    public void onPlayerMGCommonGameCountdownTime(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonGameCountdownTime mgCommonGameCountdownTime) {
        GameEventDispatcher.onPlayerMGCommonGameCountdownTime(this, sudFSMStateHandle, s, mgCommonGameCountdownTime);
    }

    /**
     * Captain changes are only forwarded; this class does not call onCaptainUserChanged from here.
     */
    @Override
    public void onPlayerMGCommonPlayerCaptain(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonPlayerCaptain mgCommonPlayerCaptain) {
        GameEventDispatcher.onPlayerMGCommonPlayerCaptain(this, sudFSMStateHandle, s, mgCommonPlayerCaptain);
    }

    @Override
    public void onPlayerMGCommonPlayerChangeSeat(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonPlayerChangeSeat mgCommonPlayerChangeSeat) {
        GameEventDispatcher.onPlayerMGCommonPlayerChangeSeat(this, sudFSMStateHandle, s, mgCommonPlayerChangeSeat);
    }

    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonPlayerIn mgCommonPlayerIn) {
        GameEventDispatcher.onPlayerMGCommonPlayerIn(this, sudFSMStateHandle, s, mgCommonPlayerIn);
    }

    @Override
    public void onPlayerMGCommonPlayerOnline(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonPlayerOnline mgCommonPlayerOnline) {
        GameEventDispatcher.onPlayerMGCommonPlayerOnline(this, sudFSMStateHandle, s, mgCommonPlayerOnline);
    }

    @Override
    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonPlayerPlaying mgCommonPlayerPlaying) {
        GameEventDispatcher.onPlayerMGCommonPlayerPlaying(this, sudFSMStateHandle, s, mgCommonPlayerPlaying);
    }

    @Override
    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonPlayerReady mgCommonPlayerReady) {
        GameEventDispatcher.onPlayerMGCommonPlayerReady(this, sudFSMStateHandle, s, mgCommonPlayerReady);
    }

    @Override
    public void onPlayerMGCommonSelfDieStatus(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonSelfDieStatus mgCommonSelfDieStatus) {
        GameEventDispatcher.onPlayerMGCommonSelfDieStatus(this, sudFSMStateHandle, s, mgCommonSelfDieStatus);
    }

    @Override
    public void onPlayerMGCommonSelfObStatus(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonSelfObStatus mgCommonSelfObStatus) {
        GameEventDispatcher.onPlayerMGCommonSelfObStatus(this, sudFSMStateHandle, s, mgCommonSelfObStatus);
    }

    @Override
    public void onPlayerMGCommonSelfSelectStatus(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonSelfSelectStatus mgCommonSelfSelectStatus) {
        GameEventDispatcher.onPlayerMGCommonSelfSelectStatus(this, sudFSMStateHandle, s, mgCommonSelfSelectStatus);
    }

    /**
     * Turn status is forwarded like the other per-player events.
     */
    @Override
    public void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle sudFSMStateHandle, String s, SudMGPMGState.MGCommonSelfTurnStatus mgCommonSelfTurnStatus) {
        GameEventDispatcher.onPlayerMGCommonSelfTurnStatus(this, sudFSMStateHandle, s, mgCommonSelfTurnStatus);
    }
}
