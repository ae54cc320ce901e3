package com.cydanix.ads.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

data class AdInfo(
    @o000O00O_2("id")
    var id: Long? = null,
    @o000O00O_2("avatar_url")
    var picUrl: String? = null,
    @o000O00O_2("jump_url")
    var routePath: String? = null,
    @o000O00O_2("type")
    var type: String? = null,
    @o000O00O_2("text_color")
    var textColor: String? = null,
    @o000O00O_2("content")
    var content: String? = null,
    @o000O00O_2("room_mode")
    var room_mode: String? = null,
    var picRes : Int?  = null
) : BaseBean() {
    fun getExclude_room_modes(): List<Int> {
        // Entries that don't parse are dropped: "1,x,3" gives [1, 3], " 3" is dropped, and null
        // gives an empty list.
        return room_mode?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
    }
}
