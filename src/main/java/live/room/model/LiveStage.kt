package live.room.model

/**
 * 直播阶段
 */
enum class LiveStage(val value: Int) {
    Normal(0),//一般/默认阶段
    Foreshowing(1),//预告阶段
    Selection(2),//选择阶段
    GamePKing(3),//游戏中/PK中
    BetweenGames(4),//关卡间
    RedRaining(5),//红包雨
    End(6),//结束
    /**
     * Value 12 has ordinal 7, so convert using value, not ordinal.
     */
    LiveNormal(12)//开播普通状态
}
