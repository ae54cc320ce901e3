/*
 * Gson-mapped playmate state flags; each flag falls back to false when its JSON key is absent.
 */
package com.velneto.game.mining.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
data class PlaymateStateBean(
    @SerializedName("apply_playmate")
    val hasPlaymateApply: Boolean = false,

    @SerializedName("can_steal")
    val canSteal: Boolean = false
) : BaseBean()
