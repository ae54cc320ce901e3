package com.cydanix.member.info.frament

import android.graphics.Color
import android.net.Uri
import android.view.View
import com.app.member.stat.event.EventTracker
import com.core.base.image.loader.ImageLoader
import com.core.base.utils.text.TextHelper
import com.core.common.analytics.Analytics
import com.core.common.analytics.event.SensorsEvent
import com.core.common.analytics.service.sensors.SensorsService
import com.core.common.app.context.AppContext
import com.core.common.router.Router
import com.core.common.session.UserSession
import com.core.common.ui.Navigator
import com.core.effect.mount.resource.MountResourceManager
import com.core.effect.mount.resource.path.MountPathResolver
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog

class TtMemberInfoFragment : BaseImmersiveFragment() {

    var mTargetMember: Member? = null

    var mCurrentMember: Member? = null

    var mMemberRelation: MemberRelation? = null

    var mInfoViewModel: MemberInfoViewModel? = null

    private var mMemberId: String? = null

    private var hideSayHi: Boolean = false

    private var mBinding: FragmentMemberInfoTtBinding? = null

    companion object

    /**
     * Own profile: the entry is shown but gets no click listener. When hideSayHi is set, it is
     * hidden and any earlier listener is left in place.
     */
    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            mBinding?.frameLayout6?.visibility = View.GONE
            return
        }
        mBinding?.frameLayout6?.visibility = View.VISIBLE

        if (mCurrentMember?.id == mMemberId) {
            return
        }

        mBinding?.frameLayout6?.setOnClickListener {
            EventTracker.trackClick("personal_page", "send_message", mMemberId)

            // Checks run in order and the first match wins. Coming from a conversation goes back
            // to it instead of opening a second one.
            if (fromPage == "conversation") {
                Navigator.back()
                return@setOnClickListener
            }

            if (fromPage == "recommend_people_list") {
                fromRecommendPeopleListSendMsg()
                return@setOnClickListener
            }

            // A non-empty conversation id takes priority over the world_feed branch below.
            if (!TextHelper.isEmpty(chatId?.conversation_id)) {
                val route = Router.build("/msg/conversation_detail")
                route.withString("conversation_id", chatId?.conversation_id)
                route.navigate()
                return@setOnClickListener
            }

            // Reached only with an empty conversation id, so from_page and target_id are passed
            // along with it.
            if (fromPage == "world_feed") {
                val route = Router.build("/msg/conversation_detail")
                route.withString("conversation_id", chatId?.conversation_id)
                route.withString("from_page", fromPage)
                route.withString("target_id", mMemberId)
                route.navigate()
                return@setOnClickListener
            }

            // Fallback for every other origin: request the member info again instead of
            // navigating.
            mInfoViewModel?.requestMemberInfo(mMemberId, source)
        }
    }

    /**
     * Three outcomes: a state icon shows the member's own state, your own profile without one
     * shows a default prompt, and anyone else is hidden.
     */
    private fun notifyState(member: Member?) {
        val icon = member?.current_state?.icon

        if (!icon.isNullOrEmpty()) {
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.background = drawableBg(member)
            ImageLoader.load(mBinding?.imageView18, member?.current_state?.icon)
            mBinding?.textView11?.text = member?.current_state?.name
            mBinding?.textView11?.setTextColor(Color.WHITE)
        } else if (!member?.id.isNullOrEmpty() && member?.id == mCurrentMember?.id) {
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.visibility = View.VISIBLE
            mBinding?.linearLayout4?.setBackgroundResource(R.drawable.shape_status_mine_bg)
            mBinding?.imageView18?.setImageResource(R.drawable.state_default_white_icon)
            mBinding?.textView11?.text = "在干嘛"
            mBinding?.textView11?.setTextColor(Color.WHITE)
        } else {
            mBinding?.linearLayout4?.visibility = View.GONE
        }

        // The state entry is hidden again whichever branch ran above
        mBinding?.linearLayout4?.visibility = View.GONE

        mBinding?.linearLayout4?.setOnClickListener {

            // The listener is set for every member, but it acts only on your own profile. Tapping
            // someone else's does nothing.
            if (!member?.id.isNullOrEmpty() && member?.id == mCurrentMember?.id) {
                val route = Router.build("/moment/publish_status")
                route.withString("common_refer_page", "personal_homepage")
                route.navigate()
                val event = SensorsEvent("app_click").put("\$title", "personal_page")
                    .put("\$element_content", "status")
                Analytics.get(SensorsService::class.java)?.track(event)
            }
        }
    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.textView13?.text = getShowNickname(member)
        // Only hidden here; nothing in this method makes it visible again.
        if (member.id == UserSession.getMemberId())
            mBinding?.imageView10?.visibility = View.GONE
    }

    private fun notifyTopBackground(url: String?) {
        val context = context ?: return
        val binding = mBinding ?: return
        binding.imageView7?.visibility = View.VISIBLE
        if (!TextHelper.isEmpty(url)) {
            ImageLoader.load(binding.imageView9, url ?: "")
        } else {
            ImageLoader.loadResource(binding.imageView9, R.drawable.bg_member_default_bg_tt)
        }
    }

    private fun openPopupMenu(view: View) {
        // A missing intimacy_relation is treated as 0.
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val dataList: ArrayList<String> = ArrayList()

        var intimateFriendTypeStr = getIntimacyType(intimacyRelation)

        // Both a member_id and a non-blank type label are needed before the unbind entry is
        // offered.
        if (!mTargetMember?.member_id.isNullOrEmpty() && intimateFriendTypeStr.isNotBlank()) {
            dataList.add("解除" + intimateFriendTypeStr + "关系")
        }

        if (mTargetMember?.is_friend == true || mTargetMember?.apply_friend_status == 10) {
            dataList.add("解除密友")
        }

        // follow_type 1 and 3 give the same entry.
        if (mTargetMember?.follow_type == 1) {
            dataList.add("取消关注")
        }else if (mTargetMember?.follow_type == 3){
            dataList.add("取消关注")
        }

        // The block entry appears only once the relation has loaded. Its label flips with the
        // current block state.
        mMemberRelation?.let {
            val pullBlackLabel = if (it.is_black() == true) "解除拉黑" else "拉黑"
            dataList.add(pullBlackLabel)
        }

        // Always added, so the highlightIndex lookup never returns -1.
        dataList.add("举报")

        Navigator.show(
            dialog = UikitBottomMenuDialog(
                dataList, highlightIndex = dataList.indexOf("举报"), handler = MemberActionHandler(this, intimateFriendTypeStr, intimacyRelation)
            )
        )
    }

    private fun playMount(gift: Gift) {
        val binding = mBinding ?: return

        // Playback is muted and stopped before a new source is set.
        binding.gtvMount.setEnableVolume(false)
        binding.gtvMount.visibility = View.VISIBLE
        binding.gtvMount.stop()
        binding.gtvMount.setLooping(false)

        val resourceManager = MountResourceManager
        val mountUrl = resourceManager.config.getMountUrl(gift.id.toString())
        val videoUrl = MountPathResolver.resolve(AppContext.get(), mountUrl)
        // No local file yet: show the static image and start a download. Playback is not retried
        // here.
        if (TextHelper.isEmpty(videoUrl)) {
            binding.gtvMount.visibility = View.GONE
            binding.ivMount.visibility = View.VISIBLE
            resourceManager.config.download(gift.id.toString(), true)
            return
        }
        binding.gtvMount.setVideoFromUri(AppContext.get(), Uri.parse(videoUrl))
        binding.gtvMount.setOnVideoEndedListener(HideMountViewCallback(binding))
        binding.gtvMount.visibility = View.VISIBLE
        binding.ivMount.visibility = View.GONE
    }
}
