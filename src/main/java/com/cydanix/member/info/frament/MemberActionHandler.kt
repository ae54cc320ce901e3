/*
 * Takes a menu action on the member page, matched by its display text, and sends it to a
 * view-model call, popup, dialog or route on the owning fragment. The dissolve label is built from
 * relationName, so it matches only when the caller's text uses the same name. Each branch reads
 * member data from the fragment. Null fields fall back to defaults or null arguments. Unmatched
 * actions do nothing.
 */
package com.cydanix.member.info.frament

import analytics.AnalyticsTracker
import com.daltavia.core.uikit.component.DialogFactory
import app.dranolor.dialog.NavigatorHolder
import analytics.event2.AnalyticsEvent
import router.Router
import app.analytics3.AnalyticsSdk

class MemberActionHandler(
    internal val relationName: String,
    internal val relationType: Int,
    internal val fragment: MemberInfoFragment
) {

    fun handleAction(action: String) {
        when (action) {
            "解除${relationName}关系" -> {
                // If the target member id is missing, the elvis return below leaves handleAction,
                // so no dissolve request is made.
                if (relationType != 1) {
                    // Other relation types: hand the target id to the view model
                    val targetId = fragment.mTargetMember?.id ?: return
                    fragment.mInfoViewModel?.fetchDissolvePopup(targetId, DissolveResultLambda(relationName, fragment, relationType))
                } else {
                    // Relation type 1: show a popup with the break-up fee
                    val costType = fragment.mTargetMember?.byebye_gift_cost_type
                    // Maps the cost type to a currency label. Any other value, including null,
                    // gives an empty label.
                    val costName = if (costType == "rose") {
                        "金币"
                    } else if (costType == "piglet") {
                        "小猪券"
                    } else ""
                    // A missing count becomes 0. The count is passed as cpId and the label as
                    // cpName.
                    val giftCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    DialogFactory.showPopup(
                        UnbindCpDialog(
                            cpId = giftCount,
                            cpName = costName,
                            fragment = fragment,
                            relationType = relationType,
                            reason = relationName
                        )
                    )
                    // The exposure event is built after the popup is shown and uses the fragment's
                    // TAG as the title. Nothing is sent if no tracker service is returned.
                    val exposeEvent = AnalyticsEvent("common_popup_expose")
                    exposeEvent.put("\$title", fragment.TAG)
                    exposeEvent.put("popup_type", "breakup_fee")
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(exposeEvent)
                }
            }
            "取消关注" -> {
                // Unfollow; with follow type 3 a dialog is shown instead
                if (fragment.mTargetMember?.follow_type == 3) {
                    val dlg = DialogFactory.createDialog(UnfollowConfirmDialog(fragment))
                    NavigatorHolder.navigateTo(dlg)
                } else {
                    // Any other follow type, including a null member, calls applyFollow directly
                    // with "2". The id passed may be null.
                    fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                }
            }
            "解除密友" -> {
                // Remove close friend
                val dlg = DialogFactory.createDialog(UnfriendDialogLambda(fragment))
                NavigatorHolder.navigateTo(dlg)
            }
            "拉黑", "解除拉黑" -> {
                // Blacklist
                val list = arrayListOf(1, 2, 3, 4)
                list.contains(fragment.mTargetMember?.intimacy_relation)
                val currentRelation = fragment.mTargetMember?.intimacy_relation
                if (currentRelation != null && currentRelation != 1 && currentRelation != 2 && currentRelation != 3) {
                    currentRelation.toInt()
                }
                // The block and unblock labels open the same confirmation dialog.
                val dlg = DialogFactory.createDialog(BlacklistConfirmDialog(fragment))
                NavigatorHolder.navigateTo(dlg)
            }
            "举报" -> {
                // The member id is passed as both member_id and report_meta_id, with a fixed
                // source and category.
                Router.buildRoute("/feedback/report_center")
                    .addParameter("member_id", fragment.mMemberId)
                    .addParameter("report_source", "4")
                    .addParameter("report_content_category", "report_user")
                    .addParameter("report_meta_id", fragment.mMemberId)
                    .build()
            }
            "邀请加入家族" -> {
                // The family id comes from the current member, not the target. It is null when
                // that member has no family.
                val familyId = fragment.mCurrentMember?.family?.id?.toString()
                fragment.mInfoViewModel?.inviteMember(familyId, fragment.mMemberId)
            }
        }
    }
}
