/*
 * A shared no-op handler for thrown errors on the room list request, registered as the failure
 * callback by RoomListRequestBuilder.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
import com.daltavia.core.common.api.ResponseBaseBean

object IgnoreThrowable : Function2<Call<ResponseBaseBean<PublicLiveRoomListBean>>, Throwable?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<PublicLiveRoomListBean>>, p2: Throwable?) {
    }
}
