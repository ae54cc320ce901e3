/*
 * Holds the user's seed list; each seed carries its lock state, unlock text, earnings, ripening
 * time in seconds, and a local tips flag.
 */
package com.velneto.game.mining.bean

import com.google.gson.annotations.SerializedName

/**
 * 我的种子列表
 */
data class GardenSeedsBean(
    @SerializedName("seeds")
    val seeds: List<GardenSeed>? = null
) {
    /**
     * showTips and isShowTips live in the class body, so equals, hashCode, toString and copy
     * ignore them, and two seeds with the same fields compare equal whatever their tips flag.
     */
    data class GardenSeed(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("is_locked")
        val isLocked: Boolean = false,
        /**
         * 解锁条件
         */
        @SerializedName("cond_desc")
        val condDesc: String? = null,
        @SerializedName("earnings")
        val earnings: GardenGameInfoBean.Earnings? = null,
        @SerializedName("ripening_time_s")
        val ripeningTimeS: Long = 0,
    ) {
        /**
         * 是否展示解锁引导，本地设置
         */
        var showTips: Boolean = false

        /**
         * Only reads showTips back.
         */
        val isShowTips: Boolean
            get() = showTips
    }
}
