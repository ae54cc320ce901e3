package com.cydanix.member.info.frament

import app.api4.RetrofitProvider as ServiceLocator
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder as TrackService
import app.core.base.navigation.ScreenLayer
import app.router.config.Router as UpdateScene
import com.daltavia.core.uikit.component.DialogFactory as DialogBuilder
import app.router.config.RequestBuilder as UpdateAction

import android.graphics.Color

/**
 * Runs one profile action chosen by its label text. Labels must match the menu entries exactly,
 * and the breakup label includes relationName.
 */
class ActionHandler(
    private val fragment: NoClickMemberInfoFragment,
    private val relationName: String,
    private val relationType: Int
) : (String) -> Unit {

    override fun invoke(action: String) {
        when (action) {
            "解除${relationName}关系" -> {
                // Only relation type 1 gets the breakup-fee dialog and an exposure event. Every
                // other type gets a plain confirm dialog.
                if (relationType == 1) {
                    // An unknown or missing cost type leaves the gift name empty.
                    val giftType =
                        when (fragment.mTargetMember?.byebye_gift_cost_type) {
                            "rose" -> "金币"
                            "piglet" -> "小猪券"
                            else -> ""
                        }
                    // A missing member or count shows a fee of 0.
                    val giftCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    val builder = BreakupRequestDialog(this, giftCount, giftType)
                    UpdateAction.runWith(builder)
                    // The fee popup exposure is tagged with the fragment TAG as its title.
                    val event = TrackEvent("common_popup_expose").apply {
                        put("\$title", fragment.TAG)
                        put("popup_type", "breakup_fee")
                    }
                    ServiceLocator.getService(TrackService::class.java)?.track(event)
                } else {
                    val builder = BreakupConfirmDialog(this)
                    val dialog = UpdateAction.createDialog(builder = builder)
                    ScreenLayer.show(dialog)
                }
            }

            "取消关注" -> {
                // Follow type 3 asks for confirmation first. Any other value, including a missing
                // member, unfollows at once with source "2".
                if (fragment.mTargetMember?.follow_type == 3) {
                    val builder = UnfollowConfirmDialog(this)
                    val dialog = UpdateAction.createDialog(builder = builder)
                    ScreenLayer.show(dialog)
                } else {
                    fragment.mInfoViewModel?.unfollow(fragment.mTargetMember?.id, "2")
                }
            }
            "解除密友" -> {
                // The positive button is the back-out choice and the negative button performs the
                // unfriend.
                val builder: DialogBuilder.() -> Unit = {
                    title("确认解除密友吗？")
                    message("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
                    positive("点错了", UnfriendNoopClick)
                    negative("解除密友", UnfriendClick(this@ActionHandler))
                    positiveColor(Color.parseColor("#008AFF"))
                    negativeColor(Color.parseColor("#008AFF"))
                }
                val dialog = UpdateAction.createDialog(builder = builder)
                ScreenLayer.show(dialog)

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
                // The block and unblock labels both lead to the same confirm dialog.
                val dialog = UpdateAction.createDialog(builder = BlockConfirmDialog(this))
                ScreenLayer.show(dialog)
            }

            "举报" -> {
                val dispatcher = UpdateScene.route("/feedback/report_center")
                // The member id is sent both as the reported member and as the report meta id.
                dispatcher.addParam("member_id", fragment.mMemberId)
                dispatcher.addParam("report_source", "4")
                dispatcher.addParam("report_content_category", "report_user")
                dispatcher.addParam("report_meta_id", fragment.mMemberId)
                dispatcher.start()
            }
            "邀请加入家族" -> {
                // The family id is null when the current member has no family, and it is passed on
                // as null.
                fragment.mInfoViewModel?.inviteFamily(fragment.mCurrentMember?.family?.id?.toString(), fragment.mMemberId)
            }
        }

    }
}
