/*
 * Data class for one seat that Gson maps from snake_case JSON keys through SerializedName, and
 * GmSeatView.bindData reads its memberId, avatar and nickname.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

data class GmSeatBean(
    @SerializedName("seat_index") var seatIndex: Int = -1,
    @SerializedName("id") var id: String? = null,
    @SerializedName("member_id") var memberId: String?,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("progress") var progress: Int = 0,
    @SerializedName("is_ai") var isAi: Boolean = false,
    @SerializedName("is_host") var isHost: Boolean = false,
) :BaseBean()
