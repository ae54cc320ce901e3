package com.velneto.game.mining.bean

import com.google.gson.annotations.SerializedName

/**
 * GARDEN_LANDS_RIPENING_TIME 推送：成熟时间变化后的花园信息
 */
data class GardenGameMessageRipeTimeChangeBean(
    @SerializedName("garden")
    val garden: GardenGameInfoBean = GardenGameInfoBean()
)
