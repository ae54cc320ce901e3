/*
 * Reacts to the send-gift A/B result. When ab is on and no toast text is configured, it calls
 * showQuadeLio and tracks a gift click; any configured toast text is shown instead.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.msg.msg_common.bean.MsgAbConfigBean
import app.common3.ToastUtils
import app.tracking.TrackingHelper
import app.common.util.isNullish

/** 发送礼物 AB 测试处理器 */
class SendGiftAbHandler(
    private val fragment: ConversationFragment
) : (Boolean, MsgAbConfigBean?) -> Unit {
    override fun invoke(ab: Boolean, bean: MsgAbConfigBean?) {
        if (ab && bean?.toast_on_click_send_gift.isNullish()) {
            fragment.showQuadeLio()
            TrackingHelper.trackClick("msg_detail_page", "gift")
        }
        // This check is the opposite of the toast test above, so at most one of the two branches
        // runs.
        if (!bean?.toast_on_click_send_gift.isNullish()) {
            ToastUtils.showToast(bean?.toast_on_click_send_gift)
        }
    }
}
