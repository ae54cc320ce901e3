/*
 * Gson-mapped ad entry whose JSON keys differ from property names, e.g. avatar_url fills picUrl.
 */
package com.cydanix.ads.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("avatar_url")
    var picUrl: String? = null,
    @SerializedName("jump_url")
    var routePath: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("room_mode")
    var room_mode: String? = null,
    var picRes : Int?  = null
) : BaseBean() {
    /**
     * Splits room_mode on commas and keeps only parts that parse as Int, so "1, 2,x" gives [1]
     * because " 2" has a space; null gives an empty list.
     */
    fun getExclude_room_modes(): List<Int> {
        return room_mode?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
    }
}
