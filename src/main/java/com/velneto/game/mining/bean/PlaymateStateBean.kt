package com.velneto.game.mining.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

/**
 * Both flags default to false when no value is supplied.
 */
data class PlaymateStateBean(
    @o000O00O_2("apply_playmate")
    val hasPlaymateApply: Boolean = false,

    @o000O00O_2("can_steal")
    val canSteal: Boolean = false
) : BaseBean()
