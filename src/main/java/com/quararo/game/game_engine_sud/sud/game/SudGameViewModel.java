/*
 * Connects the game SDK's callbacks to the app. Game events go to a registered
 * SudGameEngineViewModel (view attach, mic, headphone, player join and playing, score), onto the
 * event bus (game state, avatar taps), or into SudGameManager requests (login code, mic, roses,
 * entry report). Answers go back to the game through fstappDecorator. Several handlers acknowledge
 * the game with handleSuccess only after the app-side request succeeds. Two pieces of state are
 * shared: hitWord, which the game sets and notifyKeyWordHit reads, and pendingRestart, which the
 * loading-progress handler clears once loading reaches 100. Until setEventListener is called,
 * forwarded events are dropped.
 */
package com.quararo.game.game_engine_sud.sud.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.quararo.game.game_engine_sud.sud.game.dialog.WorstTeammateTipDialog;
import com.cydanix.core.common.data.live.DranoLorMember;
import com.daltavia.core.common.utils.lifecycle.WrapLivedata;

import app.enter.PublicLiveGameHelper;

import app.game.util.GameActionTracker;
import app.game.util.DranoLorRoomHelper;

import app.sud.game.SudGameManager;

import game.sud.action.SudActionGameViewAttach;
import game.sud.action.SudActionSelfMicrophone;
import game.sud.action.SudActionSelfHeadphone;
import game.sud.action.SudActionGamePlayerScore;
import game.sud.action.SudActionPlayerPlaying;
import game.sud.action.SudActionPlayerIn;

import game.sud.vm.SudGameEngineViewModel;

import app.log6.LogFacade;

import app.event.model.SessionEvent;
import app.event.model.GameEvent;
import app.event.bus.EventBusProxy;

import app.common3.AppGlobals;

import app.session.AuthSession;

import app.dranolor.dialog.NavigatorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.task3.Threads;

import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;

public class SudGameViewModel extends BaseGameViewModel {

    /**
     * getAppId and getAppKey return this pair while AppGlobals.isTestEnabled() is true, and
     * appId/appKey below otherwise.
     */
    public static String testAppId = "YOUR_SUD_APP_ID";
    public static String testAppKey = "YOUR_SUD_APP_KEY";

    public static String appKey = "YOUR_SUD_APP_KEY";
    public static String appId = "YOUR_SUD_APP_ID";

    /**
     * Computed once when the class loads, so the eight-hex-digit tag stays the same for the whole
     * process.
     */
    public static String sessionTag = Md5Util.generateRandomId();
    /**
     * 游戏View大小，不传则使用游戏SDK内部默认值
     */
    public GameViewInfoModel.GameViewRectModel gameViewRect;

    public final WrapLivedata<Boolean> readyLiveData = new WrapLivedata();


    /**
     * 文字PK 语言代码
     */
    public String language = "zh-CN";

    /**
     * 是否正在restart
     */
    public boolean pendingRestart = false;

    /**
     * Keyword last sent by the game through onGameMGCommonKeyWordToHit. It is empty until then,
     * and notifyKeyWordHit matches recognised text against it.
     */
    public String hitWord = "";

    public boolean joinPending = false;


    /**
     * 申请登录Token
     * @param appId
     * @param callback
     */
    @Override
    public void requestLoginToken( Activity activity, String appId, String userId, LoginCallback callback) {

        // On success the game code fetched by SudGameManager is passed to the callback as the
        // token. On failure only onFailure is called, with no message. The lambda returns null to
        // satisfy the Kotlin Unit return type.
        SudGameManager.INSTANCE.fetchGameCode((success, msg) -> {
            if (success) {
                callback.onSuccess(msg);
            } else {
                callback.onFailure();
            }
            return null;
        });
    }


    /**
     * 测试环境使用测试appId
     */
    @Override
    public String getAppId() {
        // The same test flag picks both the id here and the key in getAppKey, so they come from
        // one pair while the flag is unchanged.
        if (AppGlobals.isTestEnabled()) {
            return testAppId;
        }
        return appId;
    }

    /**
     * 测试环境使用测试appKey
     */
    @Override
    public String getAppKey() {
        if (AppGlobals.isTestEnabled()) {
            return testAppKey;
        }
        return appKey;
    }


    /**
     * 申请游戏参数
     * @param model
     */
    @Override
    public void fillGameViewInfo(GameViewInfoModel model) {
        // With no rectangle set, the model keeps whatever view_game_rect it already had.
        if (gameViewRect != null) {
            model.view_game_rect = gameViewRect;
        }
    }

    public SudGameViewModel() {
        // The handler is bound to the main looper, so its queued callbacks run on the UI thread. A
        // successful mic request in onGameMGCommonSelfClickJoinBtn empties its queue.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取语言
     * @return
     */
    @Override
    public String getLanguage() {
        return language;
    }

    /**
     * 登陆用户是谁
     * @return uid
     */
    @Override
    public String getUserId() {
        return AuthSession.getUserId();
    }


    /**
     * 是否调试模式
     * @return
     */
    @Override
    public boolean isDebug() {
        // Debug mode follows the same test flag that selects the test credentials.
        return AppGlobals.isTestEnabled();
    }

    @Override
    public void onGameViewReady(View gameView) {
        // The listener is read once into a local so the null check and the send use the same
        // reference.
        SudGameEngineViewModel gameEngineVM = eventListener;
        if (gameEngineVM != null) {
            SudActionGameViewAttach evt = new SudActionGameViewAttach(gameView);
            gameEngineVM.sendSudActionGameViewAttach(evt);
        }
    }

    @Override
    public void onGameReleased() {
        SudGameEngineViewModel gameEngineVM = eventListener;
        if (gameEngineVM != null) {
            // Sends the same attach action with a null view, the counterpart of the non-null view
            // sent by onGameViewReady.
            SudActionGameViewAttach evt = new SudActionGameViewAttach(null);
            gameEngineVM.sendSudActionGameViewAttach(evt);
        }
    }


    public String getHitWord() {
        return hitWord;
    }


    public void notifySelfIn(boolean isIn, int seat, boolean isFromUI,int type) {
        // Passes straight through to fstappDecorator. Callers here pass isFromUI true and type 1,
        // with seat -1 after a restart, 0 on cancel, and the game's seat index on join.
        fstappDecorator.notifyAPPCommonSelfIn(isIn, seat, isFromUI, type);
    }

    /**
     * 标记重新进入
     *
     * @param loading
     */
    public void setPendingRestart(boolean loading) {
        pendingRestart = loading;
    }

    /**
     * command接口 onGameMGCommonKeyWordToHit 告知FST关键词
     *
     * @param text 识别的文字
     */
    public void notifyKeyWordHit(String text) {
        // Empty recognised text sends nothing. A null or empty hitWord (no keyword sent yet) still
        // sends a state, always as a miss, with the text attached.
        if (fstappDecorator != null && !TextUtils.isEmpty(text)) {
            boolean isHit = false;
            if (!TextUtils.isEmpty(hitWord)) {
                isHit = text.contains(hitWord);
            }
            fstappDecorator.notifyAPPCommonSelfTextHitState(isHit, hitWord, text, "text", null, null);
        }
    }

    /**
     * Receives forwarded game actions. Every forwarding handler copies it to a local and skips the
     * send while it is null.
     */
    public SudGameEngineViewModel eventListener;
    public void setEventListener(SudGameEngineViewModel eventListener) {
        this.eventListener = eventListener;
    }

    public Handler mainHandler;
    public long lastTimestamp = 0;

    /**
     * 游戏加载进度 0~100
     *
     * @param stage    加载阶段
     * @param retCode  当前进度状态码 0成功
     * @param progress 进度百分比
     */
    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        super.onGameLoadingProgress(stage, retCode, progress);
        // Only failures (non-zero retCode) are tracked, with stage and code in the event name:
        // stage 2 with retCode 5 becomes "onGameLoadingProgress_2_5". The room id is turned into a
        // string by concatenation.
        if (retCode != 0) {
            GameActionTracker.INSTANCE.trackEvent("sud", getRoomId() + "", "onGameLoadingProgress_" + stage + "_" + retCode, null);
        }
        //restart 挂起状态 + 加载100%= 重开成功
        if (pendingRestart && progress == 100) {
            // Runs 200 ms after loading reaches 100. It clears the restart flag first, then
            // reports the user as in again with seat -1.
            Threads.INSTANCE.runDelayed(200L, new Runnable() {
                @Override
                public void run() {
                    setPendingRestart(false);
                    notifySelfIn(true, -1, true,1);
                }
            });

        }
    }

    @Override
    public void onGameMGCommonGameASR(ISudFSMStateHandle iSudFSMStateHandle, SudMGPMGState.MGCommonGameASR model) {
        LogFacade.info("QuickStartGameViewModel", "onGameMGCommonGameASR :: asr is open " + model.isOpen);
        super.onGameMGCommonGameASR(iSudFSMStateHandle, model);
    }


    /**
     * OnGameMGCommonGamePlayerScore 玩家积分
     * @param iSudFSMStateHandle   状态处理句柄
     * @param data            内容为openID对分数的映射的json string
     *        data格式为openID对分数的映射的json string
     */
    @Override
    public void onGameMGCommonGamePlayerScore(ISudFSMStateHandle iSudFSMStateHandle, String data) {
        super.onGameMGCommonGamePlayerScore(iSudFSMStateHandle, data);
        DranoLorRoomHelper roomHelper = DranoLorRoomHelper.INSTANCE;
        // Scores are forwarded only in a "sud" room whose show_type is 14; with no room info
        // nothing is sent. data goes on as the game's JSON string, unparsed.
        if (roomHelper.getRoomInfo("sud") != null && roomHelper.getRoomInfo("sud").getShow_type() == 14) {
            LogFacade.info("onGameMGCommonGamePlayerScore", "data:" + data);
            SudGameEngineViewModel gameEngineViewModel = eventListener;
            if (gameEngineViewModel != null) {
                gameEngineViewModel.sendSudActionGamePlayerScore(new SudActionGamePlayerScore(data));
            }
        }
    }


    /**
     * 游戏状态
     *
     * @param state 游戏状态
     * 0准备、1加载、2播放
     */
    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonGameState state) {
        /**
         * model中包含当前游戏状态:
         * 0准备、1加载、2播放
         */
        super.onGameMGCommonGameState(fsmStateHandle, state);
        // Any state other than 0, 1 or 2 posts no event. For example, state 2 posts
        // GameEvent("playing").
        int current = state.gameState;
        if (current == 0) {
            EventBusProxy.post(new GameEvent("preparing", null));
        } else if (current == 1) {
            EventBusProxy.post(new GameEvent("loading", null));
        } else if (current == 2) {
            EventBusProxy.post(new GameEvent("playing", null));
        }
    }

    /**
     * 记录游戏下发的关键词
     *
     * @param fsmStateHandle
     * @param keyWordToHit
     */
    @Override
    public void onGameMGCommonKeyWordToHit(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonKeyWordToHit keyWordToHit) {
        LogFacade.info("QuickStartGameViewModel", "onGameMGCommonKeyWordToHit :: " + keyWordToHit.word);
        // Stored for notifyKeyWordHit. Unlike most handlers here, the base implementation is not
        // called, and the game is acknowledged at once.
        this.hitWord = keyWordToHit.word;
        ISudFSMStateHandleUtils.handleSuccess(fsmStateHandle);
    }

    /**
     * 点击取消加入
     * @param fsmStateHandle
     * @param model
     */
    @Override
    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn model) {
        // Cancel reports the user as out with seat 0 and acknowledges immediately, with no
        // app-side request in between.
        notifySelfIn(false, 0, true,1);
        ISudFSMStateHandleUtils.handleSuccess(fsmStateHandle);
    }

    @Override
    public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonSelfClickJoinBtn model) {
        LogFacade.info("onPlayerMGCommonPlayerIn", "onGameMGCommonSelfClickJoinBtn,model=" + model);
        // The game is acknowledged only if the mic request succeeds. On failure neither
        // notifySelfIn nor handleSuccess runs. On success, pending main-handler callbacks are
        // dropped before the user is reported in at the seat the game chose.
        PublicLiveGameHelper.INSTANCE.applyForMic(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isOK) {
                LogFacade.info("onPlayerMGCommonPlayerIn", "onGameMGCommonSelfClickJoinBtn::selfUpMic,success::"+isOK);
                if (isOK) {
                        mainHandler.removeCallbacksAndMessages(null);
                        notifySelfIn(true, model.seatIndex, true,1);
                    ISudFSMStateHandleUtils.handleSuccess(fsmStateHandle);
                }
                return null;
            }
        });
    }


    @Override
    public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonSelfHeadphone model) {
        SudGameEngineViewModel gameEngineVM = eventListener;
        if (gameEngineVM != null) {
            // Forwarded before the base handler runs, whereas the score and player handlers call
            // super first.
            gameEngineVM.sendSudActionSelfHeadphone(new SudActionSelfHeadphone(model.isOn));
        }
        super.onGameMGCommonSelfHeadphone(fsmStateHandle, model);
    }

    @Override
    public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonSelfMicrophone model) {
        // A null model counts as microphone off. The base handler still receives the model as
        // given.
        boolean isOpen = false;
        if(model!= null) {
            isOpen= model.isOn;
        }
        SudGameEngineViewModel gameEngineVM = eventListener;
        if (gameEngineVM != null) {
            gameEngineVM.sendSudActionSelfMicrophone(new SudActionSelfMicrophone(isOpen));
        }
        super.onGameMGCommonSelfMicrophone(fsmStateHandle, model);
    }

    /**
     * 点击选择最佳送红玫瑰或者质疑
     *
     * @param worstTeammate
     */
    @Override
    public void onGameMGCommonWorstTeammate(ISudFSMStateHandle fsmStateHandle, SudMGPMGState.MGCommonWorstTeammate worstTeammate) {
        super.onGameMGCommonWorstTeammate(fsmStateHandle, worstTeammate);
        DranoLorRoomHelper instance = DranoLorRoomHelper.INSTANCE;
        // If the uid is not a member of the "sud" room, no dialog is shown and the game is never
        // acknowledged.
        DranoLorMember member = instance.getRoomInfo("sud").getMemberById(worstTeammate.uid);
        if(member != null) {
            //把这个家伙拎出来。
            NavigatorHolder.INSTANCE.showDialog(
                    WorstTeammateTipDialog.Companion.newInstance(member, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            // Each dialog choice sends one rose: "you_good" reports true to the
                            // game, and the second callback's "you_bad" reports false. The game
                            // hears back and is acknowledged only when sendRose succeeds.
                            SudGameManager.INSTANCE.sendRose(1, "you_good", new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean success) {
                                    if(success){
                                        fstappDecorator.notifyAppWorstTeammate(true);
                                        ISudFSMStateHandleUtils.handleSuccess(fsmStateHandle);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    }, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            SudGameManager.INSTANCE.sendRose(1, "you_bad", new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean success) {
                                    if(success){
                                        fstappDecorator.notifyAppWorstTeammate(false);
                                        ISudFSMStateHandleUtils.handleSuccess(fsmStateHandle);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    }), null, 0, null);
        }

    }

    @Override
    public boolean onGameStateChange(ISudFSMStateHandle sudFSMStateHandle, String s, String s1) {
        return super.onGameStateChange(sudFSMStateHandle, s, s1);
    }

    /**
     * 游戏内部玩家进入游戏
     *
     * @param model 进入数据，只能监听有映射第三方的用户
     *              userId解释:
     *              玩家进入后才会分配给对应userId
     *              重连无需考虑是否在玩家进入列表中
     *              有RUserId是第三方玩家
     *              无RUserId非第三方玩家(机器人)
     */
    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle fsmStateHandle, String userId, SudMGPMGState.MGCommonPlayerIn model) {
        super.onPlayerMGCommonPlayerIn(fsmStateHandle, userId, model);
        LogFacade.info("QuickStartGameViewModel", "onPlayerMGCommonPlayerIn::model:" + model);
        SudGameEngineViewModel gameEngineVM = eventListener;
        if (gameEngineVM != null) {
            // Every player-in change the game reports, not only the current user's, reaches the
            // engine view model with the third flag fixed to false.
            gameEngineVM.sendSudActionPlayerJoin(new SudActionPlayerIn(userId, model.isIn, false));
        }
    }

    /**
     * 游戏内部玩家播放状态
     * @param iSudFSMStateHandle
     * @param data
     * @param model
     */
    @Override
    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle iSudFSMStateHandle, String data, SudMGPMGState.MGCommonPlayerPlaying model) {
        super.onPlayerMGCommonPlayerPlaying(iSudFSMStateHandle, data, model);
        SudGameEngineViewModel gameEngineVM = eventListener;
        if (gameEngineVM != null) {
            // Forwards the callback's raw data string together with the playing flag.
            gameEngineVM.sendSudActionPlayerPlaying(new SudActionPlayerPlaying(data, model.isPlaying));
        }
    }

    /**
     * 游戏内部玩家准备情况
     *
     * @param fsmStateHandle 状态处理句柄
     * @param userId         玩家用户ID
     * @param model          准备数据，只能监听有映射第三方的用户
     *                       userId解释:
     *                       玩家进入后才会分配给对应userId
     *                       重连无需考虑是否在玩家进入列表中
     *                       有RUserId是第三方玩家
     *                       无RUserId非第三方玩家(机器人)
     */
    @Override
    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle fsmStateHandle, String userId, SudMGPMGState.MGCommonPlayerReady model) {
        super.onPlayerMGCommonPlayerReady(fsmStateHandle, userId, model);
        LogFacade.info("", "onPlayerMGCommonPlayerReady:: userId:" + userId + ",model.isReady:" + model.isReady);
        //自己的准备状态变化时上报

        if (userId.equals(AuthSession.getUserId())) {
            if (DranoLorRoomHelper.INSTANCE.getRoomInfo("sud") != null && DranoLorRoomHelper.INSTANCE.getRoomInfo("sud").getShow_type() != 17) {
                LogFacade.info("", "onPlayerMGCommonPlayerReady:: self ready::" + model.isReady);
                SudGameManager.INSTANCE.reportGameEntry(model.isReady);
            }
        }

    }

    /**
     * 玩家点击头像
     * @param iSudFSMStateHandle
     * @param s
     * @param model
     */
    @Override
    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle iSudFSMStateHandle, String s, SudMGPMGState.MGCommonSelfClickGamePlayerIcon model){
        // An icon with an empty or null uid posts nothing. Here the base handler is not called and
        // the game is not acknowledged.
        if(!TextUtils.isEmpty(model.uid)){
            EventBusProxy.post(new SessionEvent(model.uid));
        }
    }
}
