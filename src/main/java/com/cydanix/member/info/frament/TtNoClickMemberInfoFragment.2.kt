package com.cydanix.member.info.frament

import android.graphics.Color
import app.common.base.account.AccountStore
import app.common.base.analytics.UpdateScene
import app.common.base.analytics.event.CoroutineLauncher
import app.common.base.analytics.tracker.impl.UpdateAction
import app.privacy.store.MessageUtil
import app.feature.member.stat.track.RouteUpdateScene

open class TtNoClickMemberInfoFragment : MemberInfoBaseFragment() {

    inner open class ActionHandler(private val breakupType: Int, private val relationName: String) {

        /**
         * 拉黑用户弹窗
         */
        fun blockConfirmDialog() {
            DialogKit()
                .normalDialog {
                    // Both the prompt and the action read is_black. A null relation counts as not
                    // blocked, so confirming sends "block".
                    message(if (mMemberRelation?.is_black == true) "确定把对方移出黑名单？" else "确定要拉黑该用户？")
                    positive("确定") {
                        mInfoViewModel?.updateBlock(if (mMemberRelation?.is_black == true) "cancel" else "block",
                            mMemberId)                    }
                    negative("取消") {}
                }
                .show()
        }

        /**
         * 取消关注弹窗
         */
        fun unfollowConfirmDialog() {

            DialogKit()
                .normalDialog {
                    message("确定取消关注吗？")
                    content("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                    // Here the positive button keeps the follow. Only the negative button sends
                    // the unfollow.
                    positive("继续关注") {}
                    negative("不关注") {
                        mInfoViewModel?.updateFollow(mTargetMember?.id,"2")
                    }
                    textColor(Color.parseColor("#008AFF"))
                    buttonColor(Color.parseColor("#008AFF"))
                }
                .show()
        }

        /**
         * 解除密友弹窗
         */
        open fun unfriendDialog() {
            DialogKit()
                .normalDialog {
                    message("确定解除密友吗？")
                    // The buttons are swapped here too: negative performs the unfriend, and
                    // tracking follows it.
                    positive("取消") {}
                    negative("解除") {
                        mInfoViewModel?.unfriend(mMemberId)
                        RouteUpdateScene.track("personal_page", "unfriend", mMemberId)
                    }
                }
                .show()
        }

        /**
         * 解除CP(二次确认)
         */
        fun breakupConfirmDialog() {
            DialogKit()
                .normalDialog {
                    message("确认解除" + relationName + "关系吗？")
                    content("解除关系后亲密度不减少、不解除密友。")
                    positive("点错了"){}
                    negative("申请解除") {
                        // Nothing is requested while the target id is null.
                        mTargetMember?.id?.let { id ->
                            mInfoViewModel?.requestBreakup(
                                id, 4, breakupType, relationName
                            )
                        }
                    }
                    textColor(Color.parseColor("#008AFF"))
                    buttonColor(Color.parseColor("#008AFF"))
                }.show()
        }

        /**
         * 解除CP
         */
        fun breakupRequestDialog(relationType: Long, relationCode: String) {
            DialogKit()
                .sheetDialog {
                    title("解除CP")
                    description("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
                    // The two values are joined with no separator: 99 and "x" give "分手祝福(99x)".
                    wishButton("分手祝福(" + relationType + relationCode + ")")
                    requestButton("申请解除")
                    wishClick {
                        // Only the blessing path is blocked for teen accounts. It shows a toast
                        // and returns before any request or tracking. The plain request button
                        // below has no such check.
                        if(AccountStore.getInstance().user.is_young == true){
                            MessageUtil.toast("青少年不允许使用此功能")
                            return@wishClick
                        }
                        // Unlike the plain request, this one passes true and the target's
                        // nickname. Nothing is sent or tracked while the target or its id is null.
                        mTargetMember?.let { member ->
                            member.id?.let { targetId ->
                                mInfoViewModel?.requestBreakup(
                                    targetId, 4, breakupType, relationName,
                                    true, mTargetMember?.nickname
                                )
                                // Tracked only after the request call, and only when a target id
                                // exists. "wish" tells this button apart from "no_money" below.
                                UpdateScene.get(UpdateAction::class.java)?.track(
                                    CoroutineLauncher("common_popup_click")
                                        .put("\$title", TAG)
                                        .put("popup_type", "breakup_fee")
                                        .put("popup_button_content", "wish")
                                )
                            }
                        }
                    }
                    requestClick {
                        mTargetMember?.let { member ->
                            member.id?.let { targetId ->
                                mInfoViewModel?.requestBreakup(
                                    targetId, 4, breakupType, relationName
                                )
                                UpdateScene.get(UpdateAction::class.java)?.track(
                                    CoroutineLauncher("common_popup_click")
                                        .put("\$title", TAG)
                                        .put("popup_type", "breakup_fee")
                                        .put("popup_button_content", "no_money")
                                )
                            }
                        }
                    }
                }
                .show()
        }

    }
}
