/*
 * Shows a two-column grid of liked-me entries loaded by a presenter, which reports back through
 * onRefreshLoaded, onMoreLoaded, onMatched and onUnlockResult. The member's is_svip flag decides
 * what each tap does: svip members can like, chat or open a profile, while others are sent to a
 * purchase dialog or a matching screen. Member state is re-read on resume, after an agreement
 * event, and one second after a successful payment reported on the "pay_result" bus. Setup runs
 * only the first time the binding is created, and onDestroy removes the subscriptions, pending
 * posts and binding.
 */
package cn.com.elradex.msg.api.conversation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.app.common.chat.ChatSender
import base.app.common.chat.ChatSenderImpl
import base.app.common.chat.LikeMeCountListener
import base.app.common.chat.repo.ChatSenderRepo
import base.app.common.feature.message.likeme.contract.LikedMePresenter
import base.app.common.feature.message.likeme.contract.LikedMeView
import base.app.common.feature.message.likeme.presenter.LikedMePresenterImpl
import app.core.msg.log.MsgLogger
import base.app.common.feature.message.report.LikeMeReporter
import app.session.AuthSession as AppSession
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.adapter.LikeMeListAdapter
import cn.com.elradex.msg.api.databinding.MsgFragmentLikemeBinding
import cn.com.elradex.msg.common.bean.net.LikedMeEntity
import cn.com.elradex.msg.common.bean.net.MatchResponseBean
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.common.event.LikeMeCountViewGoneEven
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyLikeMeDataView
import app.util.StringUtils
import app.log6.LogUtil
import core.lib.ui.common.event.AgreementSuccessEvent
import app.event.bus.EventBusProxy as EventBusHelper
import core.lib.ui.common.event.MineTabDotEvent
import app.common3.ToastUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikedMeFragment : BaseFragment(), LikedMeView, LikeMeCountListener {

    /**
     * Created once and reused if onCreateView runs again; it is nulled in onDestroy, so every
     * later access goes through ?. and does nothing after that.
     */
    private var binding: MsgFragmentLikemeBinding? = null
    private var presenter: LikedMePresenter? = null
    private var adapter: LikeMeListAdapter? = null
    private var conversation: ConversationBean? = null
    /**
     * Holds the server's remain_lock value and is lowered by one on each successful unlock while
     * it is positive; nothing in this class displays it.
     */
    private var remainLock = 0
    private var member: BaseMemberBean? = null
    /**
     * Stays null until initData reads the member, and is passed to the adapter so items match the
     * member's svip state.
     */
    private var isSvip: Boolean? = null
    /**
     * Set to true by any MineTabDotEvent with a positive count and never reset here, so once it is
     * set every later onResume reloads the list.
     */
    private var showMineTabDot = false

    private val TAG: String = LikedMeFragment::class.java.simpleName
    private val chatSender: ChatSender = ChatSenderImpl(this, ChatSenderRepo())
    /**
     * Runs on the main looper; it is set to null in onDestroy so that later postDelayed calls are
     * skipped.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var isFromMsg: Boolean? = null
    private var payResultObserver: Observer<Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusColor(ContextCompat.getColor(requireContext(), R.color.uikit_white))
        // Guarding on the binding keeps EventBus registration and initView to a single run for
        // each fragment instance.
        if (binding == null) {
            binding = MsgFragmentLikemeBinding.inflate(inflater, container, false)
            EventBusHelper.register(this)
            initView()
        }
        return binding?.root
    }

    /**
     * Must run before the adapter is built in initView, because the adapter's constructor takes
     * isSvip.
     */
    private fun initData() {
        member = AppSession.getInstance().getMember()
        isSvip = member?.is_svip
        conversation = arguments?.getSerializable("conversation") as? ConversationBean
        isFromMsg = arguments?.getBoolean("isFromMsg")
        // isFromMsg is null when there are no arguments, and that case hides the back button just
        // as false does.
        if (isFromMsg == true) {
            binding?.backButton?.visibility = View.VISIBLE
            // Shows the purchase dialog right away only when the member is known not to be svip; a
            // null member shows nothing.
            showBuyVipDialog()
        } else {
            binding?.backButton?.visibility = View.GONE
        }
        //支付的结果通知
        payResultObserver = Observer<Boolean> {
            MsgLogger.getLogger().i(TAG, "LifecycleEventBus PayConstant.PAY_RESULT is = $it")
            if (it) {
                // The observer is removed in onDestroy. Clearing the
                // handler in onDestroy drops pending posts, and the binding null check skips late
                // member updates. The member is re-read 1000 ms after a successful payment.
                handler?.postDelayed({
                    // 更新 memberBean
                    AppSession.getInstance().updateMember(BaseMemberBean::class.java) { bean ->
                        if (bean != null && binding != null) {
                            MsgLogger.getLogger().i(TAG, "LifecycleEventBus updateMember svip = ${bean.svip}")
                            this@LikedMeFragment.member = bean
                            this@LikedMeFragment.isSvip = bean.is_svip
                            adapter?.roundAvatar = isSvip
                            adapter?.refresh()
                            updateVipButton()
                        }
                    }
                }, 1000)
            }
        }
        // observeForever is not tied to the fragment lifecycle, so the observer is removed by hand
        // in onDestroy.
        LifecycleEventBus.with<Boolean>("pay_result").observeForever(payResultObserver!!)
    }

    private fun updateVipButton() {
        // Hidden only when is_svip is true; a false flag, a null flag or a null member all show
        // the button.
        binding?.seeLikeMeButton?.visibility = if (this.member?.is_svip == true) View.GONE else View.VISIBLE
    }

    fun setTotalCount(count: Int?) {
        // No-op: the total count is not displayed.
    }

    fun setRemainLock(remainLock: Int?) {
        // A null count is stored as 0.
        this.remainLock = remainLock ?: 0
    }

    private fun showBuyVipDialog() {
        // Strict comparison with false: a null member or null flag opens no dialog.
        if (member?.is_svip == false) {
            val postcard = Router.build("/pay/buy_super_vip_dialog")
            postcard.put("rightType", 0)
            postcard.put("avatarUrl", "")
            postcard.put("common_refer_event", "likeme_msg")
            postcard.put("common_refer_page", "likeme_page")
            postcard.navigate()
        }
    }

    override fun onMatched(targetId: String?, result: MatchResponseBean?) {
        // A null result or is_matched false shows a toast; a match without chat_id does nothing.
        if (result == null || !result.is_matched) {
            ToastUtils.show("匹配失败！")
        } else {
            result.chat_id?.let { id ->
                adapter?.updateConversationId(targetId, id)
                val postcard = Router.build("/msg/conversation_detail")
                postcard.put("conversation_id", id)
                postcard.put("conversation_sync", true)
                postcard.navigate()
            }
        }
    }

    override fun openConversation(msgBean: MsgBean?) {
        msgBean?.let {
            LogUtil.debug(TAG, "${it.conversation?.id}")
            val postcard = Router.build("/msg/conversation_detail")
            postcard.put("conversation_id", it.conversation?.id)
            postcard.put("conversation_sync", true)
            postcard.navigate()
        }
    }

    override fun onUnlockResult(result: Boolean, targetId: String?) {
        if (result) {
            adapter?.unlockItem(targetId)
            // The guard keeps the count at or above zero. For example, 1 becomes 0, and further
            // unlocks leave it at 0.
            if (remainLock > 0) {
                // The prefix decrement already lowers the field, and setRemainLock then writes the
                // same value back.
                setRemainLock(--remainLock)
            }
        } else {
            // A failed unlock prompts the purchase dialog, which appears only for non-svip
            // members.
            showBuyVipDialog()
        }
    }

    override fun onMoreLoaded(entity: LikedMeEntity?) {
        binding?.refreshLayout?.finishLoadMore()
        // Each field is applied only when present; the total count reaches setTotalCount, which
        // does nothing.
        entity?.likeme?.let { adapter?.appendList(it, isSvip) }
        entity?.remain_lock?.let { setRemainLock(it.toInt()) }
        entity?.total_count?.let { setTotalCount(it.toInt()) }
    }

    override fun onRefreshLoaded(entity: LikedMeEntity?) {
        binding?.refreshLayout?.finishRefresh()
        // For a null or empty list the adapter keeps its current items. The empty view is shown,
        // the button is hidden, and tapping the empty view opens the purchase dialog.
        if (entity?.likeme.isNullOrEmpty()) {
            binding?.emptyData?.visibility = View.VISIBLE
            binding?.seeLikeMeButton?.visibility = View.GONE
            binding?.emptyData?.setModel(UiKitEmptyLikeMeDataView.EmptyState.LIKE_ME_NO_DATA, object : UiKitEmptyLikeMeDataView.ClickListener {
                override fun onClick(view: View) {
                    showBuyVipDialog()
                }
            })
        } else {
            // Re-syncs isSvip from the member before replaceList, so the adapter receives the
            // member's current state.
            this.isSvip = this.member?.is_svip
            binding?.emptyData?.visibility = View.GONE
            updateVipButton()
            entity?.likeme?.let { adapter?.replaceList(it, isSvip) }
        }
        entity?.remain_lock?.let { setRemainLock(it.toInt()) }
        entity?.total_count?.let { setTotalCount(it.toInt()) }
    }

    private fun initListener() {
        binding?.backButton?.setOnClickListener { AnalyticsUtil.goBack() }
        adapter?.itemListener = object : LikeMeListAdapter.OnLikeMeActionListener {
            override fun onLikeClick(user: LikedMeEntity.LikeMeUser) {
                // For svip members: no conversation yet (null, empty or "0") means the presenter
                // likes the user, with the result arriving in onMatched. A conversation with
                // messages is opened, and one without messages gets a "hi" text.
                if (member?.is_svip == true) {
                    if (user?.conversation_id.isNullOrEmpty() || user?.conversation_id == "0") {
                        presenter?.likeUser(user)
                    } else {
                        if (user?.has_msg == true) {
                            val postcard = Router.build("/msg/conversation_detail")
                            postcard.put("conversation_id", user?.conversation_id)
                            postcard.put("conversation_sync", true)
                            postcard.navigate()
                        } else {
                            chatSender.sendMessage(user?.conversation_id, user?.id, "Text", "hi", user?.avatar)
                        }
                    }
                } else {
                    // Non-svip members end up on the matching screen through onItemClick's else
                    // branch.
                    onItemClick(user)
                }
            }

            override fun onItemClick(user: LikedMeEntity.LikeMeUser) {
                // Svip members open the user's profile; everyone else goes to the matching screen
                // with isFromLikeMe set.
                if (member?.is_svip == true) {
                    val postcard = Router.build("/detail/member_detail")
                    postcard.put("id", user?.id)
                    postcard.navigate()
                } else {
                    val postcard = Router.build("/home/like_matched_new")
                    postcard.put("isFromLikeMe", true)
                    postcard.navigate()
                }
            }
        }

        binding?.refreshLayout?.setOnRefreshListener {
            // A pull-to-refresh reloads through the presenter, and the results land in
            // onRefreshLoaded; a zero dot count is also posted.
            presenter?.refreshData()
            presenter?.fetchLikeMe()
            EventBusHelper.post(MineTabDotEvent(0))
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // The presenter's next page arrives in onMoreLoaded.
            presenter?.loadMore()
        }
        binding?.seeLikeMeButton?.setOnClickListener { showBuyVipDialog() }
    }

    private fun initView() {
        // Order matters: data first so isSvip is known, then the presenter and adapter, listeners
        // before the adapter is attached, and finally the first load.
        initData()
        presenter = LikedMePresenterImpl(this)
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        adapter = LikeMeListAdapter(context, isSvip)
        initListener()
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll callback with dy above 10 calls showBuyVipDialog, which only opens
                // for non-svip members.
                if (dy > 10) {
                    showBuyVipDialog()
                }
            }
        })
        presenter?.refreshData()
        // Posts a zero dot count and a LikeMeCountViewGoneEven when the list opens, then starts
        // the first load.
        EventBusHelper.post(MineTabDotEvent(0))
        EventBusHelper.post(LikeMeCountViewGoneEven())
        presenter?.fetchLikeMe()
        updateVipButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the reporter count under the conversation id, or under "LikeMe" when there is no
        // id.
        if (StringUtils.isEmpty(conversation?.id)) {
            LikeMeReporter.updateCount("LikeMe", 0)
        } else {
            LikeMeReporter.updateCount(conversation?.id, 0)
        }
        EventBusHelper.unregister(this)
        payResultObserver?.let { LifecycleEventBus.with<Boolean>("pay_result").removeObserver(it) }
        payResultObserver = null
        // Passing null removes every pending post, including the 1000 ms member refresh after
        // payment.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Updates only member and isSvip here, not the adapter or the button. A member without an
        // avatar is routed to the avatar screen; otherwise PicUploadSuccessEvent is posted, and
        // completion 0 routes to the completion screen.
        AppSession.getInstance().updateMember(BaseMemberBean::class.java) { bean ->
            if (bean != null) {
                member = bean
                isSvip = bean.is_svip
                if (!bean.hasAvatar) {
                    Router.build("/account/no/avatar/right").navigate()
                } else {
                    EventBusHelper.post(PicUploadSuccessEvent())
                    if (bean.completion == 0) {
                        Router.build("/info/no/complete").navigate()
                    }
                }
            }
        }

        // Reloads only after a positive MineTabDotEvent has been received.
        if (showMineTabDot) {
            presenter?.refreshData()
            EventBusHelper.post(MineTabDotEvent(0))
            presenter?.fetchLikeMe()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAgreementSuccess(event: AgreementSuccessEvent) {
        // Only the member is refreshed; isSvip, the adapter and the VIP button keep their old
        // values until another update.
        AppSession.getInstance().updateMember(BaseMemberBean::class.java) { bean ->
            if (bean != null) {
                MsgLogger.getLogger().i(TAG, "receiveAgreementSuccess updateMember svip = ${bean.svip}")
                this@LikedMeFragment.member = bean
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateShowMineTabDot(event: MineTabDotEvent) {
        // A null count counts as 0, so the zero-count events this fragment posts never clear the
        // flag.
        if ((event.count ?: 0) > 0) {
            showMineTabDot = true
        }
    }
}
