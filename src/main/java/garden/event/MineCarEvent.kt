package garden.event

import com.velneto.game.mining.bean.GardenGameInfoBean

/**
 * 挖矿车事件
 */
sealed class MineCarEvent {

    /**
     * 挖矿车事件
     * @param remainSeconds 挖矿车产矿剩余时间
     * @param gameInfoBean 挖矿游戏信息
     */
    data class TickOneSecondEvent(val count:Long, val remainSeconds:Long, val gameInfoBean: GardenGameInfoBean?): MineCarEvent()

    /**
     * 矿车是否满载
     */
    data class MineCarFullEvent(val isFull:Boolean, val gardenGameInfoBean: GardenGameInfoBean?): MineCarEvent()
}
