/*
 * Sends a profile action, identified by its label text, to the matching dialog, view-model call or
 * route for the member shown in NoClickMemberInfoFragment. The handler is a (String) -> Unit: the
 * caller passes the chosen label, and invoke compares it against fixed labels, one of which is
 * built from relationName. All state is read from the fragment's mTargetMember, mCurrentMember,
 * mMemberId and mInfoViewModel when the action runs. Dialogs are built with DialogFactory and
 * shown through ScreenLayer.
 */
package com.cydanix.member.info.frament

import app.analytics3.AnalyticsSdk as ServiceLocator
import analytics.event2.AnalyticsEvent as TrackEvent
import analytics.AnalyticsTracker as TrackService
import app.dranolor.dialog.NavigatorHolder as ScreenLayer
import app.router.config.Router
import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder
import com.daltavia.core.uikit.component.DialogFactory
import member.util.EventTracker

import android.graphics.Color

class ActionHandler(
    private val fragment: NoClickMemberInfoFragment,
    private val relationName: String,
    private val relationType: Int
) : (String) -> Unit {

    override fun invoke(action: String) {
        // A label that matches no branch does nothing, so the relationName-based label must match
        // exactly the text the menu showed.
        when (action) {
            "解除${relationName}关系" -> {
                // relationType 1 takes the fee route, which shows the fee dialog and then reports
                // an exposure event; any other value shows the plain confirmation.
                if (relationType == 1) {
                    // Any other cost type, or a missing member, gives an empty currency label.
                    val giftType =
                        when (fragment.mTargetMember?.byebye_gift_cost_type) {
                            "rose" -> "金币"
                            "piglet" -> "小猪券"
                            else -> ""
                        }
                    val giftCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    // The fee dialog is the fragment's own breakup request dialog; it shows itself.
                    fragment.ActionHandler(relationType, relationName).breakupRequestDialog(giftCount, giftType)
                    val event = TrackEvent("common_popup_expose")
                        .put("\$title", fragment.TAG)
                        .put("popup_type", "breakup_fee")
                    // The event is sent only when the tracker service is found; otherwise it is
                    // dropped.
                    ServiceLocator.getService(TrackService::class.java)?.handleEvent(event)
                } else {
                    fragment.ActionHandler(relationType, relationName).breakupConfirmDialog()
                }
            }

            "取消关注" -> {
                // Only follow_type 3 asks for confirmation first; any other value, including null,
                // unfollows at once through applyFollow with code "2".
                if (fragment.mTargetMember?.follow_type == 3) {
                    fragment.ActionHandler(relationType, relationName).unfollowConfirmDialog()
                } else {
                    fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                }
            }
            "解除密友" -> {
                val builder: DialogBuilder.() -> Unit = {
                    setTitle("确认解除密友吗？")
                    setMessage("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
                    setPositiveButton("点错了", UnfriendNoOpLambda)
                    setNegativeButton("解除密友") {
                        // The unbind and tracking calls run only when the user taps the negative
                        // button.
                        fragment.mInfoViewModel?.unbindFriend(fragment.mMemberId)
                        EventTracker.track("personal_page", "unfriend", fragment.mMemberId)
                    }
                    // The dialog's positive colour is set by setMessageColor, its negative one by setTitleColor.
                    setMessageColor(Color.parseColor("#008AFF"))
                    setTitleColor(Color.parseColor("#008AFF"))
                }
                val dialog = DialogFactory.createDialog(builder = builder)
                ScreenLayer.showDialog(dialog)

            }
            "拉黑", "解除拉黑" -> {
                val list = arrayListOf<Int>(1, 2, 3, 4)
                list.contains(fragment.mTargetMember?.intimacy_relation)
                when (fragment.mTargetMember?.intimacy_relation) {
                    1, 2, 3 -> {
                    }
                    else -> {
                        when {
                            fragment.mTargetMember?.intimacy_relation != null -> {

                            }
                            else -> {
                            }
                        }

                    }
                }
                // The block and unblock labels both open the same dialog, built by
                // BlockConfirmDialogAction.
                val dialog = DialogFactory.createDialog(builder = BlockConfirmDialogAction(fragment))
                ScreenLayer.showDialog(dialog)
            }

            "举报" -> {
                // The member id is sent twice, as member_id and as report_meta_id, together with
                // fixed source and category values.
                val dispatcher = Router.route("/feedback/report_center")
                dispatcher.addParam("member_id", fragment.mMemberId)
                dispatcher.addParam("report_source", "4")
                dispatcher.addParam("report_content_category", "report_user")
                dispatcher.addParam("report_meta_id", fragment.mMemberId)
                dispatcher.start()
            }
            "邀请加入家族" -> {
                // The family id is passed as a string, or as null when the current member or
                // family is missing.
                fragment.mInfoViewModel?.inviteMember(fragment.mMemberId, fragment.mCurrentMember?.family?.id?.toString())
            }
        }

    }
}
