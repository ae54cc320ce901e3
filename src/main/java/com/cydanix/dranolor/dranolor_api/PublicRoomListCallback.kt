/*
 * Builds a room-list response callback bound to a fragment and two flags; on success it pushes the
 * returned count to the fragment once for each flag that is not "0".
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.PublicLiveRoomListBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.common.request.ResponseCallback

/**
 * 房间列表请求回调：标记不为 "0" 时刷新对应的进入人数
 */
internal val PUBLIC_ROOM_LIST_CALLBACK: (String?, PublicLiveFragment, String?) -> ResponseCallback<PublicLiveRoomListBean> =
    { memberFlag, fragment, roomFlag ->
        object : ResponseCallback<PublicLiveRoomListBean>() {
            override fun onSuccess(
                call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
                data: PublicLiveRoomListBean?,
            ) {
                // A null flag also differs from "0" and triggers the update; when neither flag is
                // "0", the fragment is notified twice with the same count.
                if (memberFlag != "0") {
                    // When data is null the count falls back to 0.
                    fragment.notifyMemberRoomEnterCountChange(data?.count ?: 0, false, true)
                }
                if (roomFlag != "0") {
                    // This differs from the call above only in its second argument, true instead
                    // of false.
                    fragment.notifyMemberRoomEnterCountChange(data?.count ?: 0, true, true)
                }
            }

            // Errors and failures are dropped, so the fragment keeps the counts it had before.
            override fun onError(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, result: ApiResult?) {
            }

            override fun onFail(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, t: Throwable) {
            }

        }
    }
