// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): takes what a game
// reports, turns each state the app acts on into its model and hands it to the app's listener, and
// answers every other state's handle with success; it keeps the game's captain.
package tech.sud.mgp.SudMGPWrapper.decorator;

import tech.sud.gip.core.ISudFSMMG;
import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;

public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;
    private String captainUserId;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    public String getCaptainUserId() {
        return captainUserId;
    }

    public void destroyMG() {
        listener = null;
        captainUserId = null;
    }

    @Override
    public void onGameLog(String dataJson) {
        if (listener != null) listener.onGameLog(dataJson);
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        if (listener != null) listener.onGameLoadingProgress(stage, retCode, progress);
    }

    @Override
    public void onGameStarted() {
        if (listener != null) listener.onGameStarted();
    }

    @Override
    public void onGameDestroyed() {
        if (listener != null) listener.onGameDestroyed();
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onExpireCode(handle, dataJson);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l == null) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
            return;
        }
        if (l.onGameStateChange(handle, state, dataJson)) {
            return;
        }
        switch (state) {
            case SudMGPMGState.MG_COMMON_GAME_STATE:
                l.onGameMGCommonGameState(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameState.class));
                break;
            case SudMGPMGState.MG_COMMON_GAME_ASR:
                l.onGameMGCommonGameASR(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameASR.class));
                break;
            case SudMGPMGState.MG_COMMON_GAME_PLAYER_SCORE:
                l.onGameMGCommonGamePlayerScore(handle, dataJson);
                break;
            case SudMGPMGState.MG_COMMON_KEY_WORD_TO_HIT:
                l.onGameMGCommonKeyWordToHit(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonKeyWordToHit.class));
                break;
            case SudMGPMGState.MG_COMMON_SELF_CLICK_JOIN_BTN:
                l.onGameMGCommonSelfClickJoinBtn(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfClickJoinBtn.class));
                break;
            case SudMGPMGState.MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN:
                l.onGameMGCommonSelfClickCancelJoinBtn(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfClickCancelJoinBtn.class));
                break;
            case SudMGPMGState.MG_COMMON_SELF_HEADEPHONE:
                l.onGameMGCommonSelfHeadphone(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfHeadphone.class));
                break;
            case SudMGPMGState.MG_COMMON_SELF_MICROPHONE:
                l.onGameMGCommonSelfMicrophone(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfMicrophone.class));
                break;
            case SudMGPMGState.MG_COMMON_WORST_TEAMMATE:
                l.onGameMGCommonWorstTeammate(handle, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonWorstTeammate.class));
                break;
            default:
                ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l == null) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
            return;
        }
        if (l.onPlayerStateChange(handle, userId, state, dataJson)) {
            return;
        }
        switch (state) {
            case SudMGPMGState.MG_COMMON_PLAYER_IN:
                l.onPlayerMGCommonPlayerIn(handle, userId, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerIn.class));
                break;
            case SudMGPMGState.MG_COMMON_PLAYER_READY:
                l.onPlayerMGCommonPlayerReady(handle, userId, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerReady.class));
                break;
            case SudMGPMGState.MG_COMMON_PLAYER_CAPTAIN: {
                SudMGPMGState.MGCommonPlayerCaptain model = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerCaptain.class);
                if (model.isCaptain) {
                    captainUserId = userId;
                } else if (userId != null && userId.equals(captainUserId)) {
                    captainUserId = null;
                }
                l.onPlayerMGCommonPlayerCaptain(handle, userId, model);
                break;
            }
            case SudMGPMGState.MG_COMMON_PLAYER_PLAYING:
                l.onPlayerMGCommonPlayerPlaying(handle, userId, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerPlaying.class));
                break;
            case SudMGPMGState.MG_COMMON_SELF_CLICK_GAME_PLAYER_ICON:
                l.onPlayerMGCommonSelfClickGamePlayerIcon(handle, userId, SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfClickGamePlayerIcon.class));
                break;
            default:
                ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }
}
