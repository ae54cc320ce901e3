/*
 * Wraps a single optional SignMicBean; it stays null unless it is set.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * Des:上麦红包
 */
class OnMicRedPacketBean : BaseBean() {
    var sign_mic: SignMicBean? = null
}
