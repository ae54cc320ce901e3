// Stand-in for the vendor mini-game engine SDK (not on Maven Central): a plain engine that loads no
// game; only the members the app calls.
package im.zego.minigameengine;

import java.util.List;

public interface IDalnoNiaEngineHandler {
    void onActionEventUpdate(int actionID, String extendedData);

    void onChargeRequire(String extendedData);

    void onGameActionRequest(int actionID, String extendedData, IDalnoNiaActionCallback callback);

    void onGameError(int errCode, String extendedData);

    void onGameLoadStateUpdate(DalnoNiaLoadState state);

    void onGameResult(String resultInfo);

    void onGameSoundPlay(String soundId, boolean air, String cardNo, boolean sound, int idCardFrontId);

    void onGameSoundVolumeChange(String soundId, int volumeType);

    void onGameStateUpdate(DalnoNiaState state);

    void onGameStateUpdate(DalnoNiaState state, int gamePlayerIndex);

    void onMicStateChange(boolean enableMic);

    void onPlayerStateUpdate(DalnoNiaPlayerState playState);

    DalnoNiaRobotConfig onRobotConfigRequire(String playerID);

    void onSpeakerStateChange(List<String> speakerStreamIds, boolean isForce);

    void onTokenWillExpire();

    void onUnloaded(String loadResult);
}
