/*
 * Gives fixed answers to a game's state reports through static methods only, with a private
 * constructor, so the class holds no state and its calls need no order. The methods fall into
 * families that follow the state model names: baseball, common game, custom rocket, per-player
 * common, and per-player DG reports. Each typed report takes the listener, the state handle and a
 * parsed model, or a raw JSON string in one case. Player reports also take the user id between the
 * handle and the model. Each typed method answers its handle with success. The two generic hooks
 * receive a state name and JSON text and return false.
 */
package gameevent;

import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;

/**
 * What a game's report gets where the game view model adds nothing of its own: the game's handle
 * is answered with success, so the game goes on; the two state-change hooks return false, so the
 * decorator hands the state on to its own callback; the log and the loading progress need no answer.
 */
public final class GameEventDispatcher {

    /**
     * The constructor is private, so no instance is ever made; callers use the class name for
     * every method.
     */
    private GameEventDispatcher() {
    }

    /**
     * Loading progress brings a stage, a return code and a progress value but no handle, so there
     * is nothing to reply to and the body stays empty.
     */
    public static void onGameLoadingProgress(SudFSMMGListener listener, int stage, int retCode, int progress) {
    }

    /**
     * A log report carries only JSON text and no handle; nothing is written or kept here.
     */
    public static void onGameLog(SudFSMMGListener listener, String dataJson) {
    }

    /**
     * The first of the baseball reports, which run through onGameMGBaseballTextConfig. Each
     * answers with success and nothing more.
     */
    public static void onGameMGBaseballHideGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballHideGameScene model) {
        // handleSuccess replies through the handle with the wrapper's standard success result; the
        // reply is the same whatever the model holds.
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The ranking report gets the same success reply as the scene reports; no ranking data is kept
     * or passed on.
     */
    public static void onGameMGBaseballMyRanking(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballMyRanking model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballPrepareFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballPrepareFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The range info report is answered the same way, and no value from it is stored.
     */
    public static void onGameMGBaseballRangeInfo(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballRangeInfo model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballRanking(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballRanking model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The click rect report is answered with success, and no view is changed here.
     */
    public static void onGameMGBaseballSetClickRect(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballSetClickRect model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGBaseballShowGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballShowGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The text config report is answered with success, and no text setting is applied here.
     */
    public static void onGameMGBaseballTextConfig(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGBaseballTextConfig model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The common game reports start here. Each gets one success reply per report, in the order the
     * reports arrive.
     */
    public static void onGameMGCommonAPPCommonSelfXResp(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonAPPCommonSelfXResp model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The speech recognition report is answered with success, and no recognition result is read or
     * handled.
     */
    public static void onGameMGCommonGameASR(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameASR model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameAddAIPlayers(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameAddAIPlayers model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameBgMusicState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameBgMusicState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Order creation is answered with success at once; no order is created or checked in this
     * method.
     */
    public static void onGameMGCommonGameCreateOrder(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameCreateOrder model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameDiscoAction(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameDiscoAction model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameDiscoActionEnd(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameDiscoActionEnd model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The get score and set score reports are both answered with success, and no score is read or
     * written here.
     */
    public static void onGameMGCommonGameGetScore(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameGetScore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameNetworkState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameNetworkState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * This report brings its payload as a JSON string instead of a parsed model, but the reply is
     * still success.
     */
    public static void onGameMGCommonGamePlayerScore(SudFSMMGListener listener, ISudFSMStateHandle handle, String dataJson) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSetScore(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSetScore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSettle(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettle model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The sound, sound list and sound state reports are each answered with success; no sound is
     * played or stopped here.
     */
    public static void onGameMGCommonGameSound(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSound model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSoundList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSoundList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonGameSoundState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSoundState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The reply does not depend on which game state the model carries, so starting and ending a
     * game are treated alike.
     */
    public static void onGameMGCommonGameState(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonPlayerRoleId(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonPlayerRoleId model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonPublicMessage(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonPublicMessage model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The button click reports that follow, such as ready, cancel ready, settle again, settle
     * close, share and start, each get the same success reply.
     */
    public static void onGameMGCommonSelfClickCancelReadyBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelReadyBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickGameSettleAgainBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickGameSettleCloseBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleCloseBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The ready click only gets a success reply; no ready state is changed here.
     */
    public static void onGameMGCommonSelfClickReadyBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickReadyBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickShareBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickShareBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfClickStartBtn(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickStartBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The headphone and microphone reports are answered with success, and no audio setting is
     * changed here.
     */
    public static void onGameMGCommonSelfHeadphone(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfHeadphone model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonSelfMicrophone(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfMicrophone model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCommonWorstTeammate(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCommonWorstTeammate model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The custom rocket reports start here and run through onGameMGCustomRocketVerifySign. Every
     * one gets a success reply.
     */
    public static void onGameMGCustomRocketBuyComponent(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketBuyComponent model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketClickLockComponent(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketClickLockComponent model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The component list and model list reports are answered with success without a list being
     * filled here.
     */
    public static void onGameMGCustomRocketComponentList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketComponentList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketConfig(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketConfig model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The model create, fire and replace reports each get a success reply, and no model changes
     * here.
     */
    public static void onGameMGCustomRocketCreateModel(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketCreateModel model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketDynamicFirePrice(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketDynamicFirePrice model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketFireModel(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFireModel model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The fly click and fly end reports are answered in the same way, one reply for each report.
     */
    public static void onGameMGCustomRocketFlyClick(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFlyClick model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketFlyEnd(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFlyEnd model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketHideGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketHideGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketModelList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketModelList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketOrderRecordList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketOrderRecordList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The effect start and effect finish reports are answered with success; no effect is played
     * here.
     */
    public static void onGameMGCustomRocketPlayEffectFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPlayEffectFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketPlayEffectStart(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPlayEffectStart model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketPrepareFinish(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPrepareFinish model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketReplaceComponent(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketReplaceComponent model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The room, order and user record list reports each get success, and no records are loaded
     * here.
     */
    public static void onGameMGCustomRocketRoomRecordList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketRoomRecordList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketSetClickRect(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSetClickRect model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketSetDefaultModel(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSetDefaultModel model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketShowGameScene(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketShowGameScene model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketUploadModelIcon(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUploadModelIcon model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The user info report is answered with success, and no user data is put into the model.
     */
    public static void onGameMGCustomRocketUserInfo(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUserInfo model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketUserRecordList(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUserRecordList model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onGameMGCustomRocketVerifySign(SudFSMMGListener listener, ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketVerifySign model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * This generic hook gets the raw state name and JSON. Unlike the typed methods, it does not
     * answer the handle here, and false is its only result.
     */
    public static boolean onGameStateChange(SudFSMMGListener listener, ISudFSMStateHandle handle, String state, String dataJson) {
        return false;
    }

    /**
     * The per-player reports start here. The user id names the player the report is about, and the
     * success reply is the same for every player.
     */
    public static void onPlayerMGCommonGameCountdownTime(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonGameCountdownTime model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The captain and change seat reports are answered with success; no seat or captain is
     * recorded.
     */
    public static void onPlayerMGCommonPlayerCaptain(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerCaptain model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerChangeSeat(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerChangeSeat model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The player in, online, playing and ready reports each get success, and no player list is
     * kept here.
     */
    public static void onPlayerMGCommonPlayerIn(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerOnline(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerOnline model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerPlaying(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerPlaying model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonPlayerReady(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerReady model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The die, observer, select and turn status reports for a player are answered with success
     * only.
     */
    public static void onPlayerMGCommonSelfDieStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfDieStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfObStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfObStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfSelectStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfSelectStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGCommonSelfTurnStatus(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfTurnStatus model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The DG player reports start here and run through onPlayerMGDGTotalscore; each is answered
     * with success.
     */
    public static void onPlayerMGDGErroranswer(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGErroranswer model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGDGPainting(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGPainting model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * The score and total score reports for a player are answered with success, and no total is
     * kept.
     */
    public static void onPlayerMGDGScore(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGScore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGDGSelecting(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGSelecting model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public static void onPlayerMGDGTotalscore(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGTotalscore model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * This is the per-player twin of onGameStateChange, with the user id added. It also leaves the
     * handle unanswered and returns false.
     */
    public static boolean onPlayerStateChange(SudFSMMGListener listener, ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        return false;
    }

}
