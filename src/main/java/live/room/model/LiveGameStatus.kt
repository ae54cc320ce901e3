package live.room.model

/**
 * Values skip 5 and 7, so map raw integers by value, never ordinal.
 */
enum class LiveGameStatus(val value: Int) {
    BeforeGame(0),//游戏开始之前。游戏准备。
    GameStart(1),//游戏开始。
    GameEndOK(2),//游戏结束（游戏成功）
    GameEndFailed(3),//游戏结束（游戏失败）
    Lighten(4),//灯光点亮。
    NextLevelStart(6),//下一关开始（Next Level Started）
    LiveNormal(8)//开播普通状态
}
