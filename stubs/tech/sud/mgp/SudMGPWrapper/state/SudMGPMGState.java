// Stand-in for the Sud game SDK's wrapper (SudMGPWrapper, not on Maven Central): the names of the
// states a game reports that the app acts on, and one model a state (the fields the app reads).
package tech.sud.mgp.SudMGPWrapper.state;

public class SudMGPMGState {
    public static final String MG_COMMON_GAME_ASR = "mg_common_game_asr";
    public static final String MG_COMMON_GAME_PLAYER_SCORE = "mg_common_game_player_score";
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    public static final String MG_COMMON_KEY_WORD_TO_HIT = "mg_common_key_word_to_hit";
    public static final String MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn";
    public static final String MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN = "mg_common_self_click_cancel_join_btn";
    public static final String MG_COMMON_SELF_HEADEPHONE = "mg_common_self_headphone";
    public static final String MG_COMMON_SELF_MICROPHONE = "mg_common_self_microphone";
    public static final String MG_COMMON_WORST_TEAMMATE = "mg_common_worst_teammate";
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";
    public static final String MG_COMMON_PLAYER_READY = "mg_common_player_ready";
    public static final String MG_COMMON_PLAYER_CAPTAIN = "mg_common_player_captain";
    public static final String MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing";
    public static final String MG_COMMON_SELF_CLICK_GAME_PLAYER_ICON = "mg_common_self_click_game_player_icon";

    /**
     * Most nested models here have empty bodies, and the rest hold one field each, so
     * SudJsonUtils.fromJson fills in at most that one field from a game's JSON and drops the
     * others. The wrapper's own models carry each state's full set of fields (MGCommonGameSettle,
     * for example, holds the settlement results), so code that reads any other field works against
     * the real wrapper but finds nothing here.
     */
    public static class MGBaseballHideGameScene { }
    public static class MGBaseballMyRanking { }
    public static class MGBaseballPrepareFinish { }
    public static class MGBaseballRangeInfo { }
    public static class MGBaseballRanking { }
    public static class MGBaseballSetClickRect { }
    public static class MGBaseballShowGameScene { }
    public static class MGBaseballTextConfig { }
    public static class MGCommonAPPCommonSelfXResp { }
    public static class MGCommonGameASR { public boolean isOpen; }
    public static class MGCommonGameAddAIPlayers { }
    public static class MGCommonGameBgMusicState { }
    public static class MGCommonGameCountdownTime { }
    public static class MGCommonGameCreateOrder { }
    public static class MGCommonGameDiscoAction { }
    public static class MGCommonGameDiscoActionEnd { }
    public static class MGCommonGameGetScore { }
    public static class MGCommonGameNetworkState { }
    public static class MGCommonGameSetScore { }
    public static class MGCommonGameSettle { }
    public static class MGCommonGameSound { }
    public static class MGCommonGameSoundList { }
    public static class MGCommonGameSoundState { }
    public static class MGCommonGameState { public int gameState; }
    public static class MGCommonKeyWordToHit { public String word; }
    public static class MGCommonPlayerCaptain { public boolean isCaptain; }
    public static class MGCommonPlayerChangeSeat { }
    public static class MGCommonPlayerIn { public boolean isIn; }
    public static class MGCommonPlayerOnline { }
    public static class MGCommonPlayerPlaying { public boolean isPlaying; }
    public static class MGCommonPlayerReady { public boolean isReady; }
    public static class MGCommonPlayerRoleId { }
    public static class MGCommonPublicMessage { }
    public static class MGCommonSelfClickCancelJoinBtn { }
    public static class MGCommonSelfClickCancelReadyBtn { }
    public static class MGCommonSelfClickGamePlayerIcon { public String uid; }
    public static class MGCommonSelfClickGameSettleAgainBtn { }
    public static class MGCommonSelfClickGameSettleCloseBtn { }
    public static class MGCommonSelfClickJoinBtn { public int seatIndex; }
    public static class MGCommonSelfClickReadyBtn { }
    public static class MGCommonSelfClickShareBtn { }
    public static class MGCommonSelfClickStartBtn { }
    public static class MGCommonSelfDieStatus { }
    public static class MGCommonSelfHeadphone { public boolean isOn; }
    public static class MGCommonSelfMicrophone { public boolean isOn; }
    public static class MGCommonSelfObStatus { }
    public static class MGCommonSelfSelectStatus { }
    public static class MGCommonSelfTurnStatus { }
    public static class MGCommonWorstTeammate { public String uid; }
    public static class MGCustomRocketBuyComponent { }
    public static class MGCustomRocketClickLockComponent { }
    public static class MGCustomRocketComponentList { }
    public static class MGCustomRocketConfig { }
    public static class MGCustomRocketCreateModel { }
    public static class MGCustomRocketDynamicFirePrice { }
    public static class MGCustomRocketFireModel { }
    public static class MGCustomRocketFlyClick { }
    public static class MGCustomRocketFlyEnd { }
    public static class MGCustomRocketHideGameScene { }
    public static class MGCustomRocketModelList { }
    public static class MGCustomRocketOrderRecordList { }
    public static class MGCustomRocketPlayEffectFinish { }
    public static class MGCustomRocketPlayEffectStart { }
    public static class MGCustomRocketPrepareFinish { }
    public static class MGCustomRocketReplaceComponent { }
    public static class MGCustomRocketRoomRecordList { }
    public static class MGCustomRocketSetClickRect { }
    public static class MGCustomRocketSetDefaultModel { }
    public static class MGCustomRocketShowGameScene { }
    public static class MGCustomRocketUploadModelIcon { }
    public static class MGCustomRocketUserInfo { }
    public static class MGCustomRocketUserRecordList { }
    public static class MGCustomRocketVerifySign { }
    public static class MGDGErroranswer { }
    public static class MGDGPainting { }
    public static class MGDGScore { }
    public static class MGDGSelecting { }
    public static class MGDGTotalscore { }
}
