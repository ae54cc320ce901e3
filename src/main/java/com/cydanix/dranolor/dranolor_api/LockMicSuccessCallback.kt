/*
 * After a successful mic lock or unlock, toasts the matching message and asks the room manager to
 * schedule a room info refresh.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.common3.ToastUtils

class LockMicSuccessCallback(private val unlock: Boolean, private val fragment: PublicLiveFragment) : Function2<Call<ResponseBaseBean<String>>, String?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<String>>, p2: String?) {
        ToastUtils.showToast((if (unlock) "解锁成功" else "锁麦成功"))
        // 0L and the caller tag go to scheduleRoomInfo; nothing is scheduled when mDranoLorManager
        // is null.
        fragment.mDranoLorManager?.scheduleRoomInfo(0L, "PublicLiveFragment.requestLockMic")

    }

}
