package com.velneto.game.mining.bean

import com.google.gson.annotations.SerializedName

/**
 * GARDEN_PICK_AUTO 推送：自动收取的收益
 */
data class GardenGameMessageAutoPickBean(
    @SerializedName("earnings")
    val earnings: GardenGameInfoBean.Earnings? = null
)
