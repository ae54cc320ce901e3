package com.cydanix.member.info.frament

import app.feature.ui.state.load.LoadState
import app.route.member.zalvonor.achievement.model.RequestRefreshEvent
import app.core.common.router.Router
import app.common.model.EventBus
import app.core.common.utils.event.relation.DelayedRequestHelper
import app.common.model.setting.RefreshDataEvent
import app.privacy.store.MessageUtil
import app.core.base.thread.handler.DelayedRunner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.common.adapter.MemberNewTagAdapter
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import android.widget.TextView

class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {

    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    private var fromPage: String? = null

    private var source: String? = null

    private var hideSayHi: Boolean = false

    private var initTabIndex = 0

    private var mMemberId: String? = null

    //特效Layout
    private var mMemberEffectLayout: ViewGroup? = null

    //MP4 view
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null

    /**
     * cp信物
     */
    private var mCpGift: Gift? = null

    private val TAG = "MemberInfoFragment"

    internal var mTargetMember: Member? = null
    internal var mCurrentMember: Member? = null
    internal var mInfoViewModel: MemberInfoViewModel? = null
    private var mChatId: ChatId? = null

    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null

    private var mMemberRelation: MemberRelation? = null

    private var mNeedRefreshRelation: Boolean = false

    private var hasInitMoment: Boolean = false
    private var mPosition = 0

    private var mainScope = MainScope()

    private var isFirst = true

    private val fragments = mutableListOf<Fragment>()

    /**
     * Binds the view-model's LiveData to this fragment's view lifecycle. It does nothing when
     * mInfoViewModel is null.
     */
    private fun addDataObserver() {

        mInfoViewModel?.relationLiveData?.observe(false, viewLifecycleOwner, Observer {
            // A null relation becomes an empty MemberRelation, so the target-member observer below
            // counts the relation as loaded and may render.
            mMemberRelation = it ?: MemberRelation()
            // is_black wins over is_be_black when both are set, so the user sees that they blocked
            // the other side.
            if (it?.is_black == true || it?.is_be_black == true) {
                val emptyText = when {
                    it?.is_black == true -> "您已将对方拉黑"
                    it?.is_be_black == true -> "对方设置了隐私权限"
                    else -> ""
                }
                // A blocked relation in either direction shows the lock empty view instead of
                // member info. The click action does nothing.
                showEmptyView(R.drawable.icon_empty_member_lock, emptyText, "无法查看更多信息", "") {
                }
            } else {
                getMainScope().launch {
                    mTargetMember?.let { notifyMemberInfo(it) }
                }
            }
        })

        //黑名单状态
        mInfoViewModel?.blockStateLiveData?.observe(false, viewLifecycleOwner, Observer {
            if (it == "block") {
                mMemberRelation?.is_black = true
                MessageUtil.showToast("已添加到黑名单")
            }
            if (it == "cancel") {
                mMemberRelation?.is_black = false
                MessageUtil.showToast("解除拉黑成功")
            }
            // Posted for every block-state value, not only "block" and "cancel". The buttons are
            // then redrawn from the updated relation.
            EventBus.post(DelayedRequestHelper())
            refreshUIByRelation()
        })

        mInfoViewModel?.targetMemberLiveData?.observe(false, viewLifecycleOwner, Observer {
            mTargetMember = it
            // requireView() throws without a view. Observers bound to viewLifecycleOwner only fire
            // while the view exists.
            requireView().findViewById<TextView>(R.id.tv_title_nickname_empty).text = getShowNickname(it)
            val isBlack = mMemberRelation?.is_black ?: false
            val isBeenBlack = mMemberRelation?.is_be_black ?: false
            val hasRelation = mMemberRelation != null
            // Member info is rendered by whichever of the relation or member updates arrives
            // second. Here the relation must already be known and unblocked. Otherwise the
            // relation observer renders it once it arrives, using mTargetMember.
            if (hasRelation && !isBlack && !isBeenBlack) {
                getMainScope().launch {
                    delay(50)
                    notifyMemberInfo(it)
                }
            }
        })

        mInfoViewModel?.loadStateLiveData?.observe(false, viewLifecycleOwner, Observer {
            if (it == LoadState.NET_ERROR) {
                // Retry reloads this page and also posts a refresh event for other listeners.
                showEmptyView(R.drawable.icon_net_error, "网络未连接", "请检查网络状态", "重新加载") {
                    requestData()
                    EventBus.post(RefreshDataEvent())
                }
            }
        })

        mInfoViewModel?.chatIdLiveData?.observe(false, viewLifecycleOwner, Observer { chatId ->
            mChatId = chatId
            notifySayHi(chatId)
        })

        mInfoViewModel?.conversationChatIdLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer { chatId ->
                mChatId = chatId
                notifySayHi(chatId)
                // Each update opens the conversation screen, even when conversation_id is null.
                val routeBuilder = Router.build("/msg/conversation_detail")
                routeBuilder.putExtra("conversation_id", chatId?.conversation_id)
                routeBuilder.putExtra("conversation_sync", true)
                routeBuilder.navigate()
            })

        mInfoViewModel?.applyDranoLorData?.observe(false, viewLifecycleOwner, Observer { result ->
            mTargetMember?.apply { apply_friend_status = result.apply_friend_status }
            // Status 0 also clears is_friend. Status 10 only adds a toast. Any other status is
            // stored and the buttons are redrawn.
            if (result.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            if (result.apply_friend_status == 10) {
                MessageUtil.showToast("你们已经成为贴贴密友啦～")
            }
            initRelationButton()
        })

        mInfoViewModel?.toastLiveData?.observe(false, viewLifecycleOwner, Observer<String> {
            MessageUtil.showToast(it)
        })
        mInfoViewModel?.errorCodeLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer<Int?> { _ ->
            }
        )

        // 关注状态变化
        mInfoViewModel?.followTypeLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer { type ->
                when (type) {
                    0 -> {
                        mTargetMember?.follow_type = 0
                        //未关注
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.text = "+ 关注"
                        mBinding?.flFollow?.visibility = View.VISIBLE
                        mBinding?.flAddFriend?.visibility = View.GONE
                    }
                    1 -> {
                        mTargetMember?.follow_type = 1
                        //已关注
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
                        mBinding?.tvIpArea?.text = "已关注"
                        mBinding?.flAddFriend?.visibility = View.GONE
                        mBinding?.flFollow?.visibility = View.GONE
                    }
                    2 -> {
                        //回关
                        mTargetMember?.follow_type = 2
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.text = "+ 回关"
                        mBinding?.flFollow?.visibility = View.VISIBLE
                        mBinding?.flAddFriend?.visibility = View.GONE
                    }
                    //相互关注
                    3 -> {
                        mTargetMember?.follow_type = 3
                        mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                        mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
                        mBinding?.tvIpArea?.text = "相互关注"
                        mBinding?.flFollow?.visibility = View.GONE
                        // For mutual follows, the add-friend button stays visible only while the
                        // pair are not yet friends.
                        if (mTargetMember?.is_friend == true) {
                            mBinding?.flAddFriend?.visibility = View.GONE
                        } else {
                            mBinding?.flAddFriend?.visibility = View.VISIBLE
                        }
                    }
                }


                // Runs after every follow-type update, including unmatched types. After 500 ms it
                // reloads the data and asks other screens to refresh.
                DelayedRunner.postDelayed(500) {
                    requestData()
                    EventBus.post(RequestRefreshEvent())
                }
            })

        mInfoViewModel?.conversationOpenLiveData?.observe(
            false,
            viewLifecycleOwner,
            Observer {
            }
        )

        mInfoViewModel?.profileLiveData?.observe(false, viewLifecycleOwner) {
            //标签数据
            mBinding?.rvTagsNew?.apply {
                // The layout manager and adapter are rebuilt on every profile update. With no
                // context the adapter is null, so the list is left without one.
                layoutManager = LinearLayoutManager(this@TtNoClickMemberInfoFragment.context, LinearLayoutManager.HORIZONTAL, false)
            }
            val adapter = context?.let { MemberNewTagAdapter(it) }
            mBinding?.rvTagsNew?.adapter = adapter
            adapter?.setData(it?.cards)
        }

    }



}
