/*
 * Shows the user's conversations in a vertical list and lets them be pinned, hidden, cleared or
 * deleted. ConversationListPresenter fetches the data and calls back into loadConversationList,
 * which drops duplicate ids, attaches each member's online state and hands the result to
 * LiteConversationListAdapter. The pullOrDown string records why a load was started ("init",
 * "refresh", "load_more", then "static_load") and is passed to the presenter as the load source.
 * EventBus events, subscribed once the view is first built and until onDestroy, drive removals,
 * reloads and tracking of the newest message id. Every onResume schedules a reload.
 */
package com.cydanix.msg.msg_api.conversation_lite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.conversation.adapter.ScrollLinearLayoutManager
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationListBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.chat.MessageUtils
import app.chat.conversation.ConversationListPresenter
import app.chat.event.ConversationOpenEvent
import app.chat.event.ConversationSourceEvent
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneC
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.msg.constants.MsgConstants
import app.msg.contract.ConversationActionListener
import app.msg.contract.ConversationListView
import app.msg.contract.ConversationLongClickListener
import app.msg.cpspace.CpSpaceModule
import app.main.modules.msg.common.event.ConversationRemovedEvent
import app.msg.event.MsgEvent
import app.msg.event.MsgListEvent
import app.msg.util.LiveRoomView
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import app.tracking.TrackingHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's ConversationListView and as the pull-to-refresh and long-press listener,
 * so the presenter and the adapter both report back to this one object.
 */
class LiteConversationListFragment : BaseFragment(true), UiKitRefreshLayout.RefreshListener, ConversationListView, ConversationLongClickListener {
    enum class ViewMode {
        NORMAL,  //正常
        SEARCH //搜索
    }

    /**
     * Used as the log tag and also as the prefix of the source string for the reload started in
     * onResume.
     */
    private val TAG = LiteConversationListFragment::class.java.simpleName

    var recyclerAdapter: LiteConversationListAdapter? = null
    var presenter: ConversationListPresenter? = null

    private var manager: LinearLayoutManager? = null

    /**
     * 加载模式
     */
    private var pullOrDown: String? = null
    /**
     * Inflated once in onCreateView and then kept, so a non-null binding means initView has
     * already run.
     */
    private var binding: MsgFragmentConversationListBinding? = null
    private var isResume = false
    /**
     * Set from incoming MsgEvent messages and read or overwritten by other code through
     * getMaxMsgId and setMaxMsgId.
     */
    private var maxMsgId: String? = null
    private var mForbidNotifyWithResume = false

    //当前模式
    private var mMode = ViewMode.NORMAL

    //当前在在线的成员
    private val mOnlineMembersSet = HashMap<String?, MemberStateExtModel>()

    /**
     * Shows or hides the loading view, then asks the presenter for the list using the current
     * pullOrDown as the source; if pullOrDown is still null, toString passes "null".
     */
    private fun getData(showLoading: Boolean, offset: Int = 0) {
        CpSpaceModule.logger.i(TAG, "getDataFromService :: request api before :: showLoading = $showLoading, offset = $offset")
        if (showLoading) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
        presenter?.getConversationList(pullOrDown.toString(), offset)
    }

    private fun initSearchLayout() {
        binding?.footerLayout?.visibility = View.GONE
    }

    private fun initView() {
        presenter = ConversationListPresenter(this)
        initSearchLayout()
        presenter?.let { recyclerAdapter = LiteConversationListAdapter(activity, it) }
        recyclerAdapter?.setLongClickListener(this)
        recyclerAdapter?.setItemActionListener(object : ConversationActionListener {
            override fun onConversationAction(position: Int, bean: ConversationBean) {
                NavigatorHolder.navigateWith(hintDialog {
                    setTitle("提示")
                    setMessage("清空聊天记录")
                    // Confirming uses the bean and position captured when the row action was
                    // tapped.
                    setPositiveButton("确定") { presenter?.unmatchConversation(bean, position) }
                    setNegativeButton("取消") {}
                })
            }

            override fun onConversationMarked(position: Int, bean: ConversationBean) {
                // The rank works as a toggle: a rank of 10 is sent back as 0 and the list is
                // reloaded as "unSetTop"; any other rank is sent as 10 and the list is reloaded as
                // "setTop".
                if (bean != null && bean.rank == 10) {
                    presenter?.requestConversationAction(bean, bean.user_id, 0) { _, _ -> presenter?.getConversationList("unSetTop") }
                } else {
                    presenter?.requestConversationAction(bean, bean?.user_id, 10) { _, _ -> presenter?.getConversationList("setTop") }
                }
            }

            override fun onConversationCleared(position: Int, bean: ConversationBean) {
                val id = bean?.id
                // The presenter's copy is removed and the list reloaded with source "setHide" only
                // inside the callback, so both happen after LiveRoomView finishes hiding.
                LiveRoomView.hideConversation(id, bean?.user?.id, 1) {
                    presenter?.removeConversationById(bean?.id)
                    presenter?.getConversationList("setHide")
                }
            }
        })
        // Restricts the list to vertical scrolling only.
        manager = object: ScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        // Recycles the row views when the RecyclerView is detached from its window, so they are
        // not held on to between visits.
        manager?.recycleChildrenOnDetach = true
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.adapter = recyclerAdapter
        binding?.refreshLayout?.setOnRefreshListener(this)
        /*是刷新还是加载更多更或是静默加载*/
        pullOrDown = "init"
        mMode = ViewMode.NORMAL
        /*获取数据*/getData(true)
    }

    private fun notifyListWithOnResume() {
        LogFacade.info(TAG, "receiveGiveUpChatEvent -> notifyListWithOnResume :: mForbidNotifyWithResume = $mForbidNotifyWithResume")
        // Waits 100 ms on the main thread, then reloads with source
        // "LiteConversationListFragment:onResume".
        Threads.runOnMainDelayed(100L) { presenter?.getConversationList(TAG + ":onResume") }
    }

    /**
     * 检查消息列表是否为空状态
     */
    private fun setEmptyView(list: List<ConversationBean>?, from: String?) {
        // A null list counts as empty; listContainer is shown only in that case and hidden
        // whenever there is at least one conversation.
        val emptyView = list == null || list.isEmpty()
        binding?.listContainer?.visibility = if (emptyView) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversation(event: ConversationRemovedEvent) {
        // The adapter row is removed only when cid is non-null, but the presenter is always told;
        // ConversationOpenEvent is then posted.
        val conversationId = event.cid
        conversationId?.let { recyclerAdapter?.removeConversationById(it) }
        presenter?.removeConversationById(conversationId)
        EventBusProxy.post(ConversationOpenEvent())
    }

    /**
     * Returns empty extras, so ViewModels created through the default factory get none of the
     * values the fragment would otherwise supply.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    fun getMaxMsgId(): String? {
        return maxMsgId
    }

    fun setMaxMsgId(maxMsgId: String?) {
        this.maxMsgId = maxMsgId
    }

    /**
     * Duplicates are dropped by id and the first one wins: ids [a, b, a] give [a, b].
     */
    override fun loadConversationList(oriList: List<ConversationBean>, isRefresh: Boolean, isLocal: Boolean, from: String?) {
        /*去重*/
        val data: MutableSet<String?> = HashSet()
        val dataList: MutableList<ConversationBean> = ArrayList()
        for (conversation in oriList) {
            if (data.add(conversation.id)) {
                dataList.add(conversation)
            }
        }
        // The list is shown only after member states arrive, so the loading view and the refresh
        // spinner stay up until then.
        presenter?.getMemberStates { it ->
            mOnlineMembersSet.clear()
            mOnlineMembersSet.putAll(it)
            for (bean in dataList) {
                // Conversations with no user keep no state and are still shown.
                val user = bean.user?:continue
                user.stateInfo = mOnlineMembersSet[bean.user?.id]
            }
            binding?.loadingView?.hide()
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            recyclerAdapter?.setConversations(dataList)
            setEmptyView(dataList, null)
            // After the first or a pulled load is delivered, later loads report "static_load";
            // "load_more" is left as it is.
            if (pullOrDown == "refresh" || pullOrDown == "init") {
                pullOrDown = "static_load"
            }
        }
    }

    override fun notifyConversationList() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, bean: Intent?) {
        CpSpaceModule.logger.i(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, bean = $bean")
        // Only results for the MsgConstants.VERSION request code are handled here.
        if (requestCode != MsgConstants.VERSION) {
            return
        }
        if (resultCode != Activity.RESULT_OK || bean == null) {
            return
        }
        val remove = bean.getBooleanExtra("remove", false)
        // A missing id becomes "0", which the check below treats as nothing to remove.
        var conversationId = bean.getStringExtra("conversationId")
        if (conversationId == null) {
            conversationId = "0"
        }
        CpSpaceModule.logger.i(TAG, "onActivityResult :: isRemove = $remove, conversationId = $conversationId")
        if (remove && conversationId != "0") {
            if (recyclerAdapter != null && recyclerAdapter?.getConversationPositions() != null && recyclerAdapter?.getConversationPositions()?.containsKey(conversationId) == true) {
                // The position is looked up and logged only; the list itself is not changed here.
                val position: Int = recyclerAdapter?.getConversationPositions()?.get(conversationId)?:-1
                CpSpaceModule.logger.i(TAG, "onActivityResult :: id map contains key conversationData id, position = $position")
            }
        }
    }

    override fun onConversationListLongClick(position: Int, view: View) {
        CpSpaceModule.logger.i(TAG, "onConversationListLongClick position = $position")
        val conversation = recyclerAdapter?.getConversation(position)
        // The delete dialog is offered only for conversations whose isNormal returns true.
        if (conversation != null && conversation.isNormal()) {
            NavigatorHolder.navigateWith(hintDialog {
                setTitle("确认删除会话吗？")
                setPositiveButton("确定") {
                    // The conversation captured at long-press time is used when the user confirms,
                    // and the row removed is where that conversation sits now.
                    presenter?.unmatchMember(conversation.id, conversation.user_id, true, recyclerAdapter?.conversations?.indexOfFirst { it.id == conversation.id } ?: -1)
                }
                setNegativeButton("取消") {}
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Inflation, EventBus registration and initView run only the first time, so a recreated
        // view reuses the binding and the fragment stays registered until onDestroy.
        if (binding == null) {
            binding = MsgFragmentConversationListBinding.inflate(inflater, viewGroup, false)
            EventBusProxy.register(this)
            initView()
        }
        if (binding?.root != null) {
            // Tags the root view with the "fragment_type" argument; the tag is null when no
            // arguments were given.
            binding?.root?.tag = arguments?.getInt("fragment_type")
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * In search mode the spinner is stopped at once and nothing is loaded.
     */
    override fun onLoadMore() {
        if (mMode == ViewMode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        pullOrDown = "load_more"
        // Pages from the local database, using the number of conversations already held as the
        // offset, or 0 when there is no presenter.
        presenter?.loadConversationListForDB(presenter?.getConversationCount() ?: 0, "loadMore")
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onRefresh() {
        if (mMode == ViewMode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        // A pull refresh reloads without the full-screen loading view, since the refresh layout
        // shows its own spinner.
        pullOrDown = "refresh"
        getData(false)
    }

    override fun onResume() {
        super.onResume()
        TrackingHelper.trackPageView("message_page", AuthSession.isLoggedIn())
        //状态栏
        setLightStatus(true)
        LogFacade.error(TAG, "receiveGiveUpChatEvent -> onResume ::")
        // Writes 0 to the persisted "show_open_notify_guide" key each time the page is shown.
        StorageManager.getNotClearStorage().putLong("show_open_notify_guide", 0L)
        isResume = true
        // Returning to the page always leaves search mode, clears any search text and drops focus
        // before the reload is scheduled.
        mMode = ViewMode.NORMAL
        val value = binding?.editText?.text?.toString()
        if (!value.isNullish()) {
            binding?.editText?.setText("")
        }
        binding?.editText?.clearFocus()
        notifyListWithOnResume()
        activity?.let { activity->
            activity.window?.let { s->
                s.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenEventNoneC) {
        getData(false)
    }

    /**
     * Because the subscription is sticky, the last MsgListEvent posted is delivered as soon as the
     * fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveConversationRefreshMsg(event: MsgListEvent) {
        val msgList = event.msgs
        presenter?.refreshListToCache(msgList, true, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        val messageInfo = event.msg
        if (MessageUtils.isSupportedType(messageInfo)) {
            //有效消息
            maxMsgId = messageInfo?.getMsgId()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConversationList(event: ConversationSourceEvent) {
        // Reloads using the source named by the event.
        presenter?.getConversationList(event.from)
    }

    /**
     * Called back by the presenter with the row to remove, then posts ConversationOpenEvent just
     * as deleteConversation does.
     */
    override fun unMatchConversation(position: Int) {
        recyclerAdapter?.removeConversationAt(position)
        EventBusProxy.post(ConversationOpenEvent())
    }


}
