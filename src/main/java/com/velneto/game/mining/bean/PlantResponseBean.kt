package com.velneto.game.mining.bean

import oo0oOOo.o000O00O_2

/**
 * earnings defaults to null, so a missing value stays null rather than failing.
 */
data class PlantResponseBean(
    @o000O00O_2("earnings")
    val earnings: GardenGameInfoBean.Earnings? = null
)
