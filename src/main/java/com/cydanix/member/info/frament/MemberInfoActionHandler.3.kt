package com.cydanix.member.info.frament

import app.base.core.analysis.Analysis
import app.base.core.analysis.event.TrackEvent
import app.base.core.analysis.service.TrackService
import app.base.core.analysis.service.sensors.SensorsTrackService
import app.base.core.navigation.AppNavigator
import app.base.core.router.Router
import app.base.core.uikit.dialog.DialogHelper

/**
 * 操作菜单点击的分发器。
 */
class MemberInfoActionHandler(
    val fragment: MemberInfoFragmentNew,
    val relationName: String,
    val relationType: Int
) : (String) -> Unit {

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
                    val actionSheetConfirmDialogBuilder = UnbindConfirmDialogBuilder(this)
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
                    val actionSheetConfirmDialogBuilder = PlayUnbindDialogBuilder(this)
                    val fragmentInstance = DialogHelper.createDialog(init = actionSheetConfirmDialogBuilder)
                    AppNavigator.showDialog(fragmentInstance)
                }
            }
            text == "解除密友" -> {
                val actionSheetConfirmDialogBuilder = FriendUnbindDialogBuilder(this)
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
                fragment.mInfoViewModel?.inviteToFamily(
                    fragment.mCurrentMember?.family?.id?.toString(),
                    fragment.mMemberId
                )
            }
        }
    }
}
