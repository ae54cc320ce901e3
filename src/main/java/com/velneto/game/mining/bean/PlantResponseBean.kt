/*
 * Gson-mapped result of planting; earnings stays null when the JSON omits it.
 */
package com.velneto.game.mining.bean

import com.google.gson.annotations.SerializedName
data class PlantResponseBean(
    @SerializedName("earnings")
    val earnings: GardenGameInfoBean.Earnings? = null
)
