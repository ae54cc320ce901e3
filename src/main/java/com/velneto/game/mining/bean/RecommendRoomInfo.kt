package com.velneto.game.mining.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

class RecommendRoomInfo : BaseBean() {

    /**
     * Every field has a default, so id and mode fall back to 0.
     */
    data class Item(
        @o000O00O_2("id")
        val id: Int = 0,
        @o000O00O_2("mode")
        val mode: Int = 0,
        @o000O00O_2("ext")
        val ext: Ext? = null,
    ) : BaseBean()

    /**
     * Unlike Item, leader has no default and must always be passed.
     */
    data class Ext(
        val leader: Leader?
    ) : BaseBean()

    data class Leader(
        @o000O00O_2("avatar_url")
        val avatar: String?,
        @o000O00O_2("nickname")
        val nickname: String?,
    ) : BaseBean()
}
