/*
 * Handles the result of joining a group from a join card. Every call records a click event tagged
 * with the given source; on success it records a second success event, sets the card's accept_type
 * to "1", writes the card back into content, rebinds the holder, passes "1" to LiveRoomView and
 * may play a fly-to-header animation.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.FlyToViewAnimator
import app.msg.util.LiveRoomView
import app.router.config.Router
import app.tracking.TrackingHelper
import com.cydanix.msg.msg_api.conversation.msgviewholders.MemberGroupInviteOrJoinHolderLeftNew
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import kotlin.jvm.internal.Ref

class GroupJoinCardCallback(
    private val source: String,
    private val callbackRef: Ref.ObjectRef<MsgBeanImpl?>,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewMsgAdapter,
    private val view: View?
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        // 埋点
        TrackingHelper.trackAppClick("message_detail", "group_join_card", source)
        if (success) {
            TrackingHelper.trackAppClick("message_detail", "group_join_card_success", source)
            val groupInviteCardMsg = callbackRef.element?.groupInviteCardMsg
            groupInviteCardMsg?.accept_type ="1"
            callbackRef.element?.data?.content = groupInviteCardMsg.toString()
            (holder as MemberGroupInviteOrJoinHolderLeftNew)
                .bindData(callbackRef.element, adapter.conversation)


            LiveRoomView.updateGroupInviteStatus(callbackRef.element?.msgId,"1")

            // 开启飞入动画
            val headerView: View? = adapter.headerView
            val containerView: ViewGroup? = adapter.containerView
            // The refresh route is navigated only together with the animation; if the tapped view,
            // header view, container view or context is null, neither runs.
            if (view != null && headerView != null && containerView != null && adapter.context != null) {
                FlyToViewAnimator.animateFly(view, headerView, adapter.context, containerView)
                // 红包列表刷新
                Router.buildRoute("/notify/refresh/red_package").navigate()
            }
        }
    }
}
