package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder
import android.graphics.Color
import app.tracking3.TrackEvent
import base.core.common.service.tracking.api.TrackingService
import app.api4.RetrofitProvider as ServiceLocator
import base.core.common.ui.dialog.ActionDialogBuilder
import base.core.common.ui.dialog.ConfirmDialogBuilder
import member.util.EventTracker
import app.tracking3.AnalyticsRegistry as Analysis
import app.tracking3.AnalyticsTrackerHolder as TrackService
import app.tracking3.AnalyticsTrackerHolder as SensorsTrackService
import core.app.common.base.navigation.AnalyticsUtil as AppNavigator
import app.router.config.Router
import app.base.core.uikit.dialog.DialogHelper


/**
 * 成员信息操作处理类
 */


/**
 * 操作菜单点击的分发器。
 */
class MemberInfoActionHandler(internal val fragment: MemberInfoFragmentNew) : (String) -> Unit {
    var relationName: String = ""
    var relationType: Int = 0

    /** The relation type and name under the names the dialog actions read them by. */
    internal val type: Int get() = relationType
    internal val content: String? get() = relationName

    internal constructor(fragment: MemberInfoFragmentNew, type: Int, content: String?) : this(fragment) {
        this.relationType = type
        this.relationName = content ?: ""
    }

    constructor(fragment: MemberInfoFragmentNew, relationName: String, relationType: Int) : this(fragment) {
        this.relationName = relationName
        this.relationType = relationType
    }

    internal class BlacklistDialogBuilder constructor(private val handler: MemberInfoActionHandler) : (DialogBuilder) -> Unit {

        override fun invoke(dialog: DialogBuilder) = dialog.configureDialog()

        private fun DialogBuilder.configureDialog() {
            val relation = handler.fragment.mMemberRelation
            // A null relation counts as not blacklisted, so the dialog offers to block.
            setTitle(if (relation?.is_black != true) "确定要拉黑该用户？" else "确定把对方移出黑名单？")
            setPositiveButton("确定", BlacklistToggleAction(this@BlacklistDialogBuilder))
            setNegativeButton("取消", EmptyCancelAction)
        }

        class BlacklistToggleAction constructor(private val builder: BlacklistDialogBuilder) : () -> Unit {
            override fun invoke() {
                with(builder.handler.fragment) {
                    val relation = mMemberRelation
                    // The relation is read again at click time, so the request follows the state
                    // when confirmed, not when the dialog was built.
                    val type = if (relation?.is_black != true) "block" else "cancel"
                    mInfoViewModel?.sendRelationAction(type, mMemberId)
                }
            }
        }
    }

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
                    fragment.mInfoViewModel?.cancelRelation(id.toString(), 4, relationId.toInt(), relationName)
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
                    fragment.mInfoViewModel?.cancelRelation(id.toString(), 4, relationId.toInt(), relationName)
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

    override fun invoke(text: String) {
        handleAction(text)
    }

    /**
     * Labels are matched by exact text, so menu labels must equal these strings. A label that
     * matches nothing does nothing.
     */
    fun handleAction(text: String) {
        // Built from relationName, so it only matches a menu label made with the same name.
        val unbindText = "解除${relationName}关系"
        when {
            text == unbindText -> {
                // Only type 1 gets the breakup-fee dialog. Every other type gets a plain confirm
                // dialog.
                if (relationType == 1) { // 弹分手费框
                    val byebyeGiftType = fragment.mTargetMember?.byebye_gift_cost_type
                    // A null or unknown cost type gives an empty gift name.
                    val giftName = when (byebyeGiftType) {
                        "piglet" -> "小猪券"
                        "rose" -> "金币"
                        else -> ""
                    }
                    // A missing member or count falls back to 0.
                    val byebyeGiftNumber = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    DialogHelper.showDialog(
                        CpUnbindDialogBuilder(
                            this,
                            byebyeGiftNumber,
                            giftName
                        )
                    )
                    // Exposure is tracked once the fee dialog is shown. Nothing is sent when the
                    // Sensors service is unavailable.
                    val eventParams = TrackEvent("common_popup_expose")
                    eventParams.put("\$title", fragment.TAG)
                    eventParams.put("popup_type", "breakup_fee")
                    val trackService: TrackService? = Analysis.getService(SensorsTrackService::class.java)
                    trackService?.track(eventParams)
                } else {
                    val actionSheetConfirmDialogBuilder = UnbindConfirmDialogBuilder(relationType.toLong(), relationName)
                    val fragmentInstance = DialogHelper.createDialog(init = actionSheetConfirmDialogBuilder)
                    AppNavigator.showDialog(fragmentInstance)
                }
            }
            text == "解除玩伴" -> {
                // Only follow_type 3 needs confirmation. Any other value, including null, removes
                // the relation at once with "2".
                var isBeCompanion = fragment.mTargetMember?.follow_type != null
                        && fragment.mTargetMember?.follow_type == 3
                if (!isBeCompanion) {
                    fragment.mInfoViewModel?.removeRelation(fragment.mTargetMember?.id, "2")
                } else {
                    val actionSheetConfirmDialogBuilder = PlayUnbindDialogBuilder()
                    val fragmentInstance = DialogHelper.createDialog(init = actionSheetConfirmDialogBuilder)
                    AppNavigator.showDialog(fragmentInstance)
                }
            }
            text == "解除密友" -> {
                val actionSheetConfirmDialogBuilder = FriendUnbindDialogBuilder()
                val fragmentInstance = DialogHelper.createDialog(init = actionSheetConfirmDialogBuilder)
                AppNavigator.showDialog(fragmentInstance)
            }
            // Block and unblock share one dialog builder.
            text == "拉黑" || text == "解除拉黑" -> {
                val actionSheetConfirmDialogBuilder = BlacklistDialogBuilder(this)
                val fragmentInstance = DialogHelper.createDialog(init = actionSheetConfirmDialogBuilder)
                AppNavigator.showDialog(fragmentInstance)
            }
            text == "举报" -> {
                val postcard = Router.build("/feedback/report_center")
                // The member id is sent both as member_id and as report_meta_id.
                postcard.withParam("member_id", fragment.mMemberId)
                postcard.withParam("report_source", "4")
                postcard.withParam("report_content_category", "report_user")
                postcard.withParam("report_meta_id", fragment.mMemberId)
                postcard.navigate()
            }
            text == "邀请加入家族" -> {
                // The family id is null when the current member has no family, and it is passed on
                // as null.
                fragment.mInfoViewModel?.inviteMember(
                    fragment.mMemberId,
                    fragment.mCurrentMember?.family?.id?.toString()
                )
            }
        }
    }
}
