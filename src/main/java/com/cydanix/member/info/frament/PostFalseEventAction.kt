package com.cydanix.member.info.frament

import app.flags.VisibilityFlag
import com.daltavia.mvvm.LiveDataRegistry

/**
 * 发送值为 false 的状态事件
 */
val PostFalseEventAction = {
    LiveDataRegistry.instance.getLiveData(VisibilityFlag::class.java)
        .postValue(VisibilityFlag(false))
}
