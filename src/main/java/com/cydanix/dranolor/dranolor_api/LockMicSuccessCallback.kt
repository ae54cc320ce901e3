package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import app.common3.ToastUtils

class LockMicSuccessCallback(private val unlock: Boolean, private val fragment: PublicLiveFragment) : Function2<o0OO0O0_2<ResponseBaseBean<String>>, String?, Unit> {
    override fun invoke(p1: o0OO0O0_2<ResponseBaseBean<String>>, p2: String?) {
        ToastUtils.showToast((if (unlock) "解锁成功" else "锁麦成功"))
        // Room info is refreshed after both lock and unlock; skipped if the manager is null.
        fragment.mDranoLorManager?.refreshRoomInfo(0L, "PublicLiveFragment.requestLockMic")

    }

}
