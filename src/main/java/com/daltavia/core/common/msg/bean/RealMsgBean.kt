/*
 * Payload parsed for RealMsgStatus messages. It holds a call's status, length in seconds and text,
 * plus constants for the audio and video sub-types and the call outcome codes.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * description： 真实消息
 */
class RealMsgBean : BaseBean() {
    companion object {

        const val LIVE_CALL_SUB_TYPE_AUDIO = "RealAudio"
        const val LIVE_CALL_SUB_TYPE_VIDEO = "RealVideo"
        const val CANCLE_RECALL = 0
        //对方未接通
        const val TARGET_MISS = 1
        const val TARGET_REFUSE = 2
        const val CALL_DURATION = 3
    }

    var status: String? = null
    var duration_in_second: Long = 0
    var content: String? = null
}
