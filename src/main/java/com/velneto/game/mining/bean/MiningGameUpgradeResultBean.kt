/*
 * Holds an upgrade result: the success flag and the new grade from the response, plus the earlier
 * level and the reward points as body properties.
 */
package com.velneto.game.mining.bean

import com.google.gson.annotations.SerializedName

/**
 * 花园升级结果
 */
data class MiningGameUpgradeResultBean(
    @SerializedName("success")
    val success: Boolean = false,
    /**
     * 升级后的花园等级
     */
    @SerializedName("garden_grade")
    val garden_grade: Long = 0,
) {
    /**
     * 升级前的等级，由仓库在收到结果时从缓存的游戏信息填入
     */
    var currentMineLevel: Int = 0

    /**
     * 升级奖励的红包点数
     */
    @SerializedName("red_packet_points")
    var redPacketPoints: Long = 0

    /**
     * Returns the success field, which is false by default.
     */
    fun isSuccess(): Boolean = success
}
