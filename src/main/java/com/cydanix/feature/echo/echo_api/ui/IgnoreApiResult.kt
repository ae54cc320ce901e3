/*
 * A shared no-op handler for API errors on the room list request; RoomListRequestBuilder registers
 * it, so errors leave the tabs unchanged.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

object IgnoreApiResult : Function2<Call<ResponseBaseBean<PublicLiveRoomListBean>>, ApiResult?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<PublicLiveRoomListBean>>, p2: ApiResult?) {
    }
}
