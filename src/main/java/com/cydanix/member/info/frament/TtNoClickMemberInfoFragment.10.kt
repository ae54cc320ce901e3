package com.cydanix.member.info.frament

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.base.core.account.AccountManager
import app.base.core.app.context.AppContextHolder
import app.base.core.navigation.Navigator
import app.base.core.router.Router
import app.base.core.stat.StatManager
import app.base.core.stat.event.StatEvent
import app.base.core.stat.tracker.sensors.SensorsTracker
import app.base.media.effect.module.EffectModule
import app.base.media.effect.module.file.EffectFileUtil
import app.base.utils.common.text.StringUtil
import app.base.utils.image.loader.ImageLoader
import app.feature.member.stat.click.MemberClickStat
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog

open class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null
    var mInfoViewModel: MemberInfoViewModel? = null

    /**
     * 当前登陆的 member 信息
     */
    var mCurrentMember: Member? = null

    /**
     * 对应成员信息
     */
    var mTargetMember: Member? = null

    /**
     * 成员关系
     */
    var mMemberRelation: MemberRelation? = null

    /**
     * 是否隐藏打招呼按钮
     */
    private var hideSayHi: Boolean = false

    /**
     * 成员id
     */
    var mMemberId: String? = null

    /**
     * chat id
     */
    private var mChatId: ChatId? = null

    private fun notifySayHi(chatId: ChatId?) {
        // Hiding overrides every other rule, and no click listener is attached in that case.
        if (hideSayHi) {
            mBinding?.flSendMsg?.visibility = View.GONE
            return
        }
        mBinding?.flSendMsg?.visibility = View.VISIBLE
        // On the viewer's own page the button stays visible but gets no click listener, so tapping
        // it does nothing.
        if (mCurrentMember?.id == mMemberId) return
        mBinding?.flSendMsg?.setOnClickListener {
            MemberClickStat.track("personal_page", "send_message", mMemberId)
            // Order matters. The source page is checked before the conversation id, so arriving
            // from a conversation goes back instead of opening a second copy. The world_feed
            // branch is reached only when conversation_id is empty.
            if (fromPage == "conversation") {
                Navigator.back()
            } else if (fromPage == "recommend_people_list") {
                fromRecommendPeopleListSendMsg()
            } else if (!StringUtil.isEmpty(chatId?.conversation_id)) {
                val request = Router.build("/msg/conversation_detail")
                request.withParam("conversation_id", chatId?.conversation_id)
                request.go()
            } else if (fromPage == "world_feed") {
                val request = Router.build("/msg/conversation_detail")
                request.withParam("conversation_id", chatId?.conversation_id)
                request.withParam("from_page", fromPage)
                request.withParam("target_id", mMemberId)
                request.go()
            } else {
                mInfoViewModel?.createConversation(mMemberId, source)
            }
        }
    }

    private fun notifyState(data: Member?) {
        if (!TextUtils.isEmpty(data?.current_state?.icon)) {
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.background = drawableBg(data)
            ImageLoader.load(mBinding?.ivWealthClass, data?.current_state?.icon)
            mBinding?.tvStatus?.text = data?.current_state?.name
            mBinding?.tvStatus?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(data?.id) && data?.id == mCurrentMember?.id) {
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.visibility = View.VISIBLE
            mBinding?.memberInfoLayout?.setBackgroundResource(R.drawable.shape_status_mine_bg)
            mBinding?.ivWealthClass?.setImageResource(R.drawable.state_default_white_icon)
            mBinding?.tvStatus?.text = "在干嘛"
            mBinding?.tvStatus?.setTextColor(Color.WHITE)
        } else {
            mBinding?.memberInfoLayout?.visibility = View.GONE
        }
        // 状态入口最终始终隐藏
        mBinding?.memberInfoLayout?.visibility = View.GONE
        // The listener is still attached, but it acts only on the viewer's own page. It opens
        // status publishing and then sends the click event.
        mBinding?.memberInfoLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(data?.id) && data?.id == mCurrentMember?.id) {
                val request = Router.build("/moment/publish_status")
                request.withParam("common_refer_page", "personal_homepage")
                request.go()
                val event = StatEvent("app_click").put("\$title", "personal_page").put("\$element_content", "status")
                StatManager.get(SensorsTracker::class.java)?.track(event)
            }
        }
    }


    private fun notifyTitleBar(data: Member) {
        mBinding?.tvTitleNickname?.text = getShowNickname(data)

        // 如果是自己的主页，则隐藏更多按钮
        if (data.id == AccountManager.getMemberId()) {
            mBinding?.ivMemberMoreEmpty?.visibility = View.GONE
        }
    }

    private fun notifyTopBackground(url: String?) {
        // Returns early without a context or binding, so nothing loads once the view is gone.
        val theContext = context ?: return
        val iv = mBinding ?: return
        iv?.ivMemberBack?.visibility = View.VISIBLE
        if (!StringUtil.isEmpty(url)) {
            ImageLoader.load(mBinding?.ivMemberMore, url ?: "")
        } else {
            ImageLoader.loadResource(iv.ivMemberMore, R.drawable.bg_member_default_bg_tt)
        }
    }

    private fun openPopupMenu(view: View?) {
        val menuList = mutableListOf<String>()
        // A missing relation counts as 0. The unlink entry is added only when the member id is
        // present and getIntimacyType returns a non-blank name.
        val relation = mTargetMember?.intimacy_relation ?: 0
        val intimacyName = getIntimacyType(relation)
        if (!mTargetMember?.member_id.isNullOrEmpty() && !intimacyName.isBlank()) {
            menuList.add("解除$intimacyName" + "关系")
        }
        // A friend and a friend application with status 10 both get the same remove-close-friend
        // entry.
        if (mTargetMember?.is_friend == true) {
            menuList.add("解除密友")
        } else if (mTargetMember?.apply_friend_status == 10) {
            menuList.add("解除密友")
        }
        // follow_type 1 and 3 both offer unfollow. Any other value adds no entry.
        if (mTargetMember?.follow_type == 1) {
            menuList.add("取消关注")
        } else if (mTargetMember?.follow_type == 3) {
            menuList.add("取消关注")
        }
        // The block or unblock entry appears only once the relation has been loaded.
        mMemberRelation?.let {
            menuList.add(if (it.is_black == true) "解除拉黑" else "拉黑")
        }
        menuList.add("举报")

        // Report is always the last entry and is preselected. The handler receives the same
        // intimacyName and relation that built the menu.
        val dialog = UikitBottomMenuDialog(data = menuList, defaultSelectedIndex = menuList.indexOf("举报"), handler = ActionHandler(this, intimacyName, relation))
        Navigator.showDialog(dialog)
    }

    private fun playMount(gift: Gift) {
        val binding = mBinding ?: return
        binding.gtvMount.run {
            setEnableVolume(false)
            visibility = View.VISIBLE
            // The player is stopped before it is set up again, so a previously started mount video
            // does not keep playing.
            this.stop()
            setLooping(false)
            val path = EffectModule.getManager().getFileName(gift.id.toString())
            val local = EffectFileUtil.getLocalPath(AppContextHolder.getContext(), path)
            // When the effect file is not stored locally, the static mount image is shown and a
            // download starts. This call plays no video.
            if (StringUtil.isEmpty(local)) {
                this.visibility = View.GONE
                binding.ivMount.visibility = View.VISIBLE
                EffectModule.getManager().download(gift.id.toString(), true)
            } else {
                this.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(local))
                this.setOnVideoEndedListener(MountVideoEndListener(binding))
                this.visibility = View.VISIBLE
                binding.ivMount.visibility = View.GONE
            }
        }
    }

    private fun refreshUIByRelation() {
        // Having blocked the other member takes priority over being blocked. If both flags are
        // set, only the "you blocked" message is shown.
        val isBlack = mMemberRelation?.is_black == true
        var isShowMsg = (mMemberRelation?.is_be_black == true)
        var msg = ""
        if (isBlack) {
            msg = "您已将对方拉黑"
        } else if (isShowMsg) {
            msg = "对方设置了隐私权限"
        }
        // Any message replaces the page with the locked empty view, so neither the member info nor
        // the say-hi button is rendered.
        if (!StringUtil.isEmpty(msg)) {
            showEmptyView(R.drawable.icon_empty_member_lock, msg, "无法查看更多信息", "") { }
        } else {
            mTargetMember?.let { notifyMemberInfo(it) }
            mChatId?.let { notifySayHi(it) }
        }
    }

    companion object
}
