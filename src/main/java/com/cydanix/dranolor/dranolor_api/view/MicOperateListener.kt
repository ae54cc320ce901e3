package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo

/** Hears a tap on a mic seat of the KTV room: which seat, who sits there, and its state. */
interface MicOperateListener {
    fun onMicItemClick(index: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?)
}
