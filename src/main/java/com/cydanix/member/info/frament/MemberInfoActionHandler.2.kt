package com.cydanix.member.info.frament

import android.graphics.Color
import base.core.common.service.event.TrackEvent
import base.core.common.service.tracking.api.TrackingService
import base.core.common.service.ServiceLocator
import base.core.common.ui.dialog.ActionDialogBuilder
import base.core.common.ui.dialog.ConfirmDialogBuilder
import base.analytics.stat.report.event.EventTracker

/**
 * 成员信息操作处理类
 */
class MemberInfoActionHandler(private val fragment: MemberInfoFragmentNew) {

    /**
     * CP 解除确认弹窗
     */
    inner class UnbindConfirmDialogBuilder(
        private val relationId: Long, 
        private val relationName: String
    ) : Function1<ConfirmDialogBuilder, Unit> {
        override fun invoke(builder: ConfirmDialogBuilder) {
            builder.apply {
                title("确认解除${relationId}关系吗？")
                message("解除关系后亲密度不减少、不解除密友。")
                negativeButton("点错了", UnbindCancelAction)
                // A new action is created each time, bound to this builder's relationName and
                // relationId.
                positiveButton("申请解除", UnbindRequestAction())
                positiveColor(Color.parseColor("#35DCC5"))
                negativeColor(Color.parseColor("#35DCC5"))
            }
        }
        
        // 内部类保留对外部类的引用
        inner class UnbindRequestAction : Function0<Unit> {
             override fun invoke() {
                // Does nothing when the target member or its id is null, so no request goes out; 4
                // is the type passed for this CP unbind.
                fragment.mTargetMember?.id?.let { id ->
                    fragment.mInfoViewModel?.requestUnbind(id, 4, relationName, relationId)
                }
            }
        }
    }

    /**
     * 玩伴解除确认弹窗
     */
    inner class PlayUnbindDialogBuilder : Function1<ConfirmDialogBuilder, Unit> {
        override fun invoke(builder: ConfirmDialogBuilder) {
            builder.apply {
                title("确定解除玩伴吗？")
                message("解除后将解除密友、亲密度清零哦，确定解除玩伴吗？")
                negativeButton("取消", PlayCancelAction)
                positiveButton("确定", PlayUnbindConfirmAction())
                positiveColor(Color.parseColor("#35DCC5"))
                negativeColor(Color.parseColor("#35DCC5"))
            }
        }
        
        inner class PlayUnbindConfirmAction : Function0<Unit> {
            override fun invoke() {
                fragment.mInfoViewModel?.requestPlayUnbind(fragment.mTargetMember?.id, "2")
            }
        }
    }

    /**
     * 密友解除确认弹窗
     */
    inner class FriendUnbindDialogBuilder : Function1<ConfirmDialogBuilder, Unit> {
        override fun invoke(builder: ConfirmDialogBuilder) {
            builder.apply {
                title("确认解除密友吗？")
                message("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
                negativeButton("点错了", FriendCancelAction)
                positiveButton("解除密友", FriendUnbindConfirmAction())
                positiveColor(Color.parseColor("#35DCC5"))
                negativeColor(Color.parseColor("#35DCC5"))
            }
        }
        
        inner class FriendUnbindConfirmAction : Function0<Unit> {
            override fun invoke() {
                // The event is tracked with the same mMemberId, whether or not the unbind call
                // ran.
                fragment.mInfoViewModel?.unbindFriend(fragment.mMemberId)
                EventTracker.track("personal_page", "unfriend", fragment.mMemberId)
            }
        }
    }

    /**
     * 解除 CP 弹窗：可送出分手祝福立即解除，或申请解除
     */
    inner class BreakupFeeDialogBuilder(
        private val relationId: Long,
        private val relationName: String,
        private val price: Long,
        private val unit: String
    ) : Function1<ActionDialogBuilder, Unit> {
        override fun invoke(builder: ActionDialogBuilder) {
            builder.apply {
                title("解除CP")
                content("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
                // For example, price 10 and unit "x" give "分手祝福(10x)".
                primaryButtonText("分手祝福(" + price + unit + ")")
                secondaryButtonText("申请解除")
                onPrimaryClick(BreakupFeeWishAction())
                onSecondaryClick(BreakupRequestAction())
            }
        }

        inner class BreakupRequestAction : Function0<Unit> {
            override fun invoke() {
                fragment.mTargetMember?.id?.let { id ->
                    fragment.mInfoViewModel?.requestUnbind(id, 4, relationName, relationId)
                    // Sent only after the request, and only when an id exists. "no_money" marks
                    // that the free request was chosen instead of the paid wish.
                    val event = TrackEvent("common_popup_click")
                        .put("\$title", fragment.TAG)
                        .put("popup_type", "breakup_fee")
                        .put("popup_button_content", "no_money")
                    // If no TrackingService is registered, the event is silently dropped.
                    ServiceLocator.getService(TrackingService::class.java)?.track(event)
                }
            }
        }
    }
    
    /**
     * Belongs to the handler rather than the fee dialog, so it gets no relation id or name. It
     * only opens the wish dialog.
     */
    inner class BreakupFeeWishAction : Function0<Unit> {
        override fun invoke() {
            fragment.showBreakupFeeWishDialog() 
        }
    }
    
    // Cancels
    object UnbindCancelAction : Function0<Unit> { override fun invoke() {} }
    /**
     * Stateless no-ops, so one shared object serves every dialog.
     */
    object PlayCancelAction : Function0<Unit> { override fun invoke() {} }
    object FriendCancelAction : Function0<Unit> { override fun invoke() {} }
}
