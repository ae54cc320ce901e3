package com.cydanix.member.info.frament

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.route.UpdateScene
import app.core.base.util.event.EventBusHelper
import app.common.model.setting.RefreshDataEvent
import app.core.base.util.event.relation.DelayedRequestHelper
import app.privacy.store.MessageUtil
import app.core.common.thread.handler.DelayedRunner
import app.route.member.zalvonor.achievement.model.RequestRefreshEvent
import app.feature.page.state.model.LoadState
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.common.adapter.MemberNewTagAdapter
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TtMemberInfoFragment : BaseImmersiveFragment() {

    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    private var mMemberId: String? = null
    private var hideSayHi = false
    private var source: String? = null
    internal var mCurrentMember: Member? = null
    private var mNeedRefreshRelation = false
    internal var mMemberRelation: MemberRelation? = null
    private var mBinding: FragmentMemberInfoTtBinding? = null
    private var mPosition: Int = 0
    internal var mInfoViewModel: MemberInfoViewModel? = null
    private var mChatId: ChatId? = null
    internal var mTargetMember: Member? = null
    private var fromPage: String? = null
    private var initTabIndex: Int = 0
    private var hasInitMoment: Boolean = false
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null
    private var mMemberEffectLayout: ViewGroup? = null
    private var mainScope: CoroutineScope = MainScope()
    internal val TAG = "MemberInfoFragment"
    private var isFirst = true
    private val fragments: MutableList<Fragment> = ArrayList()

    private fun addDataObserver() {
        mInfoViewModel?.memberRelationData()?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            mMemberRelation = value ?: MemberRelation()
            // Blocking in either direction replaces the profile with a locked empty view, and the
            // member info is never rendered.
            if (value?.is_black() == true || value?.is_be_black() == true) {
                val msg = when {
                    // Own block is checked first, so when both flags are set the "you blocked
                    // them" text wins. The else branch cannot be reached under the outer
                    // condition.
                    value?.is_black() == true -> {
                        "您已将对方拉黑"
                    }

                    value?.is_be_black() == true -> {
                        "对方设置了隐私权限"
                    }

                    else -> {
                        ""
                    }
                }
                showEmptyView(R.drawable.icon_empty_member_lock, msg, "无法查看更多信息", "") {
                }
            } else {
                // If the member arrived before the relation, it is rendered here. Otherwise the
                // target-member observer renders it once it arrives.
                getMainScope().launch {
                    mTargetMember?.let {
                        notifyMemberInfo(it)
                    }

                }
            }
        }

        mInfoViewModel?.blockResultData()?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            when (value) {
                "block" -> {
                    // Skipped when no relation has loaded yet, but the event and UI refresh below
                    // still run for any result value.
                    mMemberRelation?.set_black(true)
                    MessageUtil.showToast("已添加到黑名单")
                }
                "cancel" -> {
                    mMemberRelation?.set_black(false)
                    MessageUtil.showToast("解除拉黑成功")
                }
            }
            EventBusHelper.post(DelayedRequestHelper())
            refreshUIByRelation()
        }

        mInfoViewModel?.targetMemberData()?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            mTargetMember = value
            // The title nickname is set even for blocked relations, before the block check
            // returns.
            requireView().findViewById<TextView>(R.id.tv_title_nickname_empty).text =
                getShowNickname(value)
            if (mMemberRelation?.is_black() == true || mMemberRelation?.is_be_black() == true) {
                return@observe
            }
            // Rendering here needs the relation to be known. If it is not, the relation observer
            // renders the member later, so the profile is shown once whichever value arrives last.
            if (mMemberRelation != null) {
                getMainScope().launch {
                    // Rendering is deferred by 50 ms on the main scope rather than done inline.
                    delay(50)
                    notifyMemberInfo(value)
                }
            }
        }

        mInfoViewModel?.loadStateData()?.observe(
            false,
            viewLifecycleOwner
        ) { value ->
            if (value == LoadState.NET_ERROR) {
                showEmptyView(R.drawable.icon_net_error, "网络未连接", "请检查网络状态", "重新加载") {
                    // Retry refetches this page and also posts a refresh event for other
                    // listeners.
                    requestData()
                    EventBusHelper.post(RefreshDataEvent())
                }
            }
        }

        mInfoViewModel?.chatIdData()?.observe(
            false,
            viewLifecycleOwner
        ) {
            mChatId = it
            notifySayHi(it)
        }
        mInfoViewModel?.openConversationData()?.observe(
            false,
            viewLifecycleOwner
        ) {
            // The chat id is updated before navigating. conversation_id is passed as null if the
            // emitted ChatId has none.
            mChatId = it
            notifySayHi(it)
            val route = UpdateScene.build("/msg/conversation_detail")
            route.withParam("conversation_id", mChatId?.conversation_id)
            route.withParam("conversation_sync", true)
            route.navigate()

        }

        mInfoViewModel?.applyFriendResultData()?.observe(
            false,
            viewLifecycleOwner
        ) {
            mTargetMember?.apply_friend_status = it.apply_friend_status
            // Status 0 also clears is_friend. Other statuses leave it as it was.
            if (it.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            when (it.apply_friend_status) {
                // Only status 10 shows a toast.
                10 -> {
                    MessageUtil.showToast("你们已经成为贴贴密友啦～")
                }
            }
            notifyRelationButtons(mTargetMember)
        }
        mInfoViewModel?.toastMessageData()?.observe(
            false,
            viewLifecycleOwner,
            ToastMessageObserver
        )
        mInfoViewModel?.fullFriendSlotData()?.observe(
            false,
            viewLifecycleOwner,
            FullFriendSlotObserver
        )

        mInfoViewModel?.followTypeData()
            ?.observe(false, viewLifecycleOwner) {
                // Values outside 0..3 leave the buttons untouched but still schedule the refresh
                // below.
                when (it) {
                    0 -> {
                        mTargetMember?.follow_type = 0
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        val realDrawable: Drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                        // setCompoundDrawables draws nothing unless bounds are set, so the
                        // drawable gets its intrinsic minimum size.
                        realDrawable.setBounds(0, 0, realDrawable.minimumWidth, realDrawable.minimumHeight)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(realDrawable, null, null, null)
                        mBinding?.textView5?.text = "关注"
                        mBinding?.frameLayout2?.visibility = View.VISIBLE
                        mBinding?.frameLayout1?.visibility = View.GONE
                    }
                    1 -> {
                        mTargetMember?.follow_type = 1
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textView5?.text = "已关注"
                        // For follow type 1 both the follow and friend buttons are hidden.
                        mBinding?.frameLayout1?.visibility = View.GONE
                        mBinding?.frameLayout2?.visibility = View.GONE
                    }
                    2 -> {
                        mTargetMember?.follow_type = 2
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        val realDrawable: Drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                        realDrawable.setBounds(0, 0, realDrawable.minimumWidth, realDrawable.minimumHeight)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(realDrawable, null, null, null)
                        mBinding?.textView5?.text = "回关"
                        mBinding?.frameLayout2?.visibility = View.VISIBLE
                        mBinding?.frameLayout1?.visibility = View.GONE
                    }
                    3 -> {
                        mTargetMember?.follow_type = 3
                        mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        //使用代码设置drawableleft
                        mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textView5?.text = "相互关注"
                        mBinding?.frameLayout2?.visibility = View.GONE
                        // The friend button depends on is_friend at the moment this value arrives.
                        // A later is_friend change does not re-run this.
                        if (mTargetMember?.is_friend == true) {
                            mBinding?.frameLayout1?.visibility = View.GONE
                        } else {
                            mBinding?.frameLayout1?.visibility = View.VISIBLE
                        }
                    }
                }
                // Every follow change triggers a refetch and refresh event 500 ms later.
                DelayedRunner.runDelayed(500) {
                    requestData()
                    EventBusHelper.post(RequestRefreshEvent())
                }
            }
        mInfoViewModel?.conversationOpenData()?.observe(
            false,
            viewLifecycleOwner,
            ConversationOpenObserver
        )

        mInfoViewModel?.memberProfileData()?.observe(
            false,
            viewLifecycleOwner
        ) { cards ->
            if (cards?.cards.isNullOrEmpty()) {
                mBinding?.recyclerView2?.visibility = View.GONE
            } else {
                mBinding?.recyclerView2?.visibility = View.VISIBLE
                // A new layout manager and adapter are built on every emission.
                mBinding?.recyclerView2?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // With no context the adapter is null and no data is set.
                val adapter: MemberNewTagAdapter? = context?.let { MemberNewTagAdapter(it) }
                mBinding?.recyclerView2?.adapter = adapter
                adapter?.setData(cards?.cards)
            }
        }
    }
}
