// Stand-in for the Sud game SDK (not on Maven Central): what a loaded game reports to the app.
package tech.sud.gip.core;

public interface ISudFSMMG {
    void onGameLog(String dataJson);

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    /** A state of the game (mg_common_game_state, mg_common_self_click_join_btn, ...). */
    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    /** A state of one player (mg_common_player_in, mg_common_player_playing, ...). */
    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
