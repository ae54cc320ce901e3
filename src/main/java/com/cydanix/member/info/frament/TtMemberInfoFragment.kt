package com.cydanix.member.info.frament

import android.view.View

import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView

import shared.lib.core.analysis.ServiceManager
import shared.lib.core.analysis.event.TrackEvent
import shared.lib.core.analysis.service.sensors.SensorsService
import shared.lib.core.common.bus.event.StatusEvent
import shared.lib.core.navigation.CoroutineLauncher
import shared.lib.core.router.Router
import shared.lib.core.uikit.dialog.DialogBuilder
import shared.lib.core.uikit.dialog.UpdateAction
import shared.lib.eventbus.EventBus

class TtMemberInfoFragment {
    /**
     * Dispatches a tapped menu entry by its exact label text, so each label here must match the
     * menu's wording character for character.
     */
    internal class MemberActionHandler(
        private val fragment: TtMemberInfoFragment,
        private val memberName: String,
        private val tabType: Int
    ) : (String) -> Unit {
        override fun invoke(action: String) {
            handleMenuAction(action)
        }

        private fun handleMenuAction(it: String) {
            val name = memberName
            // The label embeds memberName, so it matches only the entry built with this handler's
            // name.
            if (it == "解除$name" + "关系") {
                // tabType 1 shows the breakup fee and records an exposure. Other tabs show a plain
                // confirmation.
                if (tabType == 1) {
                    // Currency shown for the breakup fee
                    val currencyName = when (fragment.mTargetMember?.byebye_gift_cost_type) {
                        "rose" -> "金币"
                        "piglet" -> "小猪券"
                        else -> ""
                    }
                    // A missing target member shows a fee of 0, and an unknown cost type shows no
                    // currency word.
                    val giftCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                    UpdateAction.showDialog {
                        setContent("解除$name" + "关系 $giftCount$currencyName")
                    }
                    val event = TrackEvent("common_popup_expose")
                    event.put("\$title", fragment.TAG)
                    event.put("popup_type", "breakup_fee")
                    ServiceManager.getService(SensorsService::class.java)?.track(event)
                } else {
                    UpdateAction.createDialog(content = {
                        setContent("解除$name" + "关系")
                    }).also { CoroutineLauncher.showFragment(it) }
                }
            } else if (it == "取消关注") {
                // follow_type 3 needs a confirmation first. Any other value unfollows at once with
                // status "2".
                if (fragment.mTargetMember?.follow_type == 3) {
                    UpdateAction.createDialog(content = { setContent("取消关注") })
                        .also { CoroutineLauncher.showFragment(it) }
                } else
                    fragment.mInfoViewModel?.updateFollowStatus(fragment.mTargetMember?.id, "2")
            } else if (it == "解除密友") {
                UpdateAction.createDialog(content = { setContent("解除密友") })
                    .also { CoroutineLauncher.showFragment(it) }
            } else if (it == "拉黑" || it == "解除拉黑") {
                val options = mutableListOf(
                    1,
                    2,
                    3,
                    4
                )
                fragment.mTargetMember?.intimacy_relation?.let { relation ->
                    options.remove(relation)
                }
                CoroutineLauncher.showFragment(
                    UpdateAction.createDialog(content = { setContent("拉黑") })
                )
            } else if (it == "举报") {
                // The member id is sent both as the reported user and as the report's meta id.
                val route = Router.build("/feedback/report_center")
                route.withParam("member_id", fragment.mMemberId)
                route.withParam("report_source", "4")
                route.withParam("report_content_category", "report_user")
                route.withParam("report_meta_id", fragment.mMemberId)
                route.navigate()
            } else if (it == "邀请加入家族") {
                // Passes null as the family id when the current member has no family.
                fragment.mInfoViewModel?.inviteToFamily(
                    fragment.mCurrentMember?.family?.id?.toString(),
                    fragment.mMemberId
                )
            }
        }
    }
    internal object EmptyViewClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            CoroutineLauncher.goBack()
        }
    }
    internal object NoOpAction : () -> Unit {
        override fun invoke() {}
    }
    internal object ClearPopupStateAction : () -> Unit {
        override fun invoke() {
            // Posts false to clear the shared popup status.
            EventBus.get().getChannel(StatusEvent::class.java).postValue(StatusEvent(false))
        }
    }
    internal class HideMountViewCallback(private val binding: FragmentMemberInfoTtBinding) :
        GiftTransparentVideoView.OnFinishListener {
        override fun onFinish() {
            // Hides the mount view once its animation ends so it stops covering the page.
            binding.gtvMount.visibility = View.GONE
        }
    }
    /**
     * confirmAction runs only on the positive button. Cancel just closes the dialog.
     */
    internal class BlacklistDialogConfig(private val confirmAction: () -> Unit) :
        (DialogBuilder) -> Unit {
        override fun invoke(p1: DialogBuilder) {
            p1.apply {
                setContent("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
                setPositiveButton("确定") { confirmAction() }
                setNegativeButton("取消") { }
            }
        }
    }
}
