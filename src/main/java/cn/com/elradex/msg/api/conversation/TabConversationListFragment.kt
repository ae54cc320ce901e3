/*
 * Shows the conversation list tab. The presenter loads conversations and hands them back through
 * onConversationListLoaded, which drops SpeedDate items and shows either the list or the empty
 * view. Event-bus subscribers feed deletions, chat-end updates, status tips and member changes
 * into the presenter and adapter. The resumed, pendingChatEvent and forbidNotifyWithResume fields
 * decide whether a chat-end update coming from ConversationFragment is applied at once or held for
 * the next onResume. initView creates the presenter and adapter, so everything else here depends
 * on it having run.
 */
package cn.com.elradex.msg.api.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import app.base.module.msg.core.SessionLogger
import app.base.module.msg.core.conversation.contract.ConversationItemListener
import app.base.module.msg.core.conversation.contract.ConversationListView
import app.base.module.msg.core.conversation.presenter.ConversationListPresenter
import app.base.module.msg.core.filter.MessageFilter
import app.base.module.msg.core.track.ChatSourceTracker
import app.base.module.msg.shared.event.ConversationRefreshEvent
import app.base.module.msg.shared.event.ConversationStatusEvent
import app.base.module.msg.shared.event.DeleteConversationEvent
import app.base.module.msg.shared.route.ConversationPageRouter
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.conversation.adapter.ConversationListAdapter
import cn.com.elradex.msg.api.conversation.adapter.ScrollLinearLayoutManager
import cn.com.elradex.msg.api.databinding.MsgFragmentConversationListBinding
import cn.com.elradex.msg.common.bean.ConversationStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.log6.LogUtil
import app.storage2.StorageManager
import app.util.StringUtils
import lib.shared.core.common.event.AuthStatusEvent
import app.event.bus.AvatarAuditEvent
import lib.core.common.support.event.ConversationListRefreshEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.GiveUpChatEvent
import lib.core.common.support.event.MessageReceivedEvent
import lib.core.common.support.event.RefreshConversationListEvent
import lib.core.common.support.util.ListPageHelper
import app.util.MainHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabConversationListFragment : BaseFragment(), RefreshLayout.OnRefreshCallback, ConversationItemListener, ConversationListView {
    /**
     * Kept across onCreateView calls, so the layout is inflated and initView runs only once per
     * fragment instance.
     */
    private var binding: MsgFragmentConversationListBinding? = null
    /**
     * Created in initView. While it is null, every load, refresh and update call here does
     * nothing.
     */
    internal var presenter: ConversationListPresenter? = null
    private var adapter: ConversationListAdapter? = null
    internal val recyclerAdapter: ConversationListAdapter? get() = adapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set to a label by onRefresh or onLoadMore and passed to the presenter through toString().
     * Before either runs, it is passed as the text "null".
     */
    private var loadType: String? = null
    /**
     * Id of the last received message that MessageFilter accepts. updateConversationStatus
     * compares it with the event's msgId to decide the male "again" tip.
     */
    private var lastMsgId: String? = null
    /**
     * Created on the first complete status event and handed to the adapter after each change. It
     * holds at most one conversation id for the reply tip and one for the again tip.
     */
    private var conversationStatus: ConversationStatus? = null
    /**
     * True between onResume and onPause. receiveGiveUpChatEvent uses it to choose between holding
     * an event and applying it now.
     */
    private var resumed = false
    /**
     * A type 3 or 4 chat-end event from ConversationFragment, held until notifyListWithOnResume
     * applies it. It is cleared there after use.
     */
    private var pendingChatEvent: GiveUpChatEvent? = null
    /**
     * Set by a type 2 event from ConversationFragment. It makes the next notifyListWithOnResume
     * skip all of its work once, and is then reset.
     */
    private var forbidNotifyWithResume = false
    /** Route value from_page, handed in by TabConversationListFragmentInjection. */
    var fromPage: String? = null
    private val tag: String = TabConversationListFragment::class.java.simpleName


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusColor(-1)
        // Runs on every view creation, even when the cached binding is reused.
        ListPageHelper.prepare()

        if (binding == null) {
            binding = MsgFragmentConversationListBinding.inflate(inflater, container, false)
            initView()
        }
        // the tab pager reads each page's position from its view's tag
        binding?.root?.tag = arguments?.getInt("fragment_type")

        return binding?.root
    }

    /**
     * The presenter must exist before the adapter, because the adapter is built with it. If the
     * presenter is null, the adapter stays null too. The method ends with the first load, with the
     * loading view shown.
     */
    fun initView() {
        presenter = ConversationListPresenter(this)
        presenter?.let {
            adapter = ConversationListAdapter(context, it)
        }
        adapter?.setListener(this)
        // The anonymous subclass always allows vertical scrolling and never allows horizontal
        // scrolling.
        layoutManager = object : ScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return true
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        layoutManager?.recycleChildrenOnDetach = true
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener(this)
        placeholder()
        requestConversations(true)
    }

    /**
     * An offset of 0 requests the first page. The loading view is shown only for the initial load;
     * pull-to-refresh passes false and hides it. onConversationListLoaded hides it again when data
     * arrives.
     */
    private fun requestConversations(showLoading: Boolean, offset: Int = 0) {
        SessionLogger.instance.logger().info(tag, "getDataFromService :: request api before :: showLoading = $showLoading, offset = $offset")
        if (showLoading) {
            binding?.loading?.show()
        } else {
            binding?.loading?.hide()
        }
        presenter?.loadConversations(loadType.toString(), offset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscriptions stay active from here until onDestroy, including while the fragment is
        // paused. That is why the handlers check resumed.
        EventBusHelper.register(this)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.info(tag, "receiveGiveUpChatEvent -> onResume ::")
        // Observes the current member with ProfileCompletionCallback on every resume. This can
        // reroute to the avatar or incomplete-info pages.
        AppSession.instance().observe(BaseMemberBean::class.java, ProfileCompletionCallback)

        resumed = true
        notifyListWithOnResume()
    }

    /**
     * Steps run in this order: apply the held event, apply every stored id-to-end-time pair, clear
     * the store, then refresh after 100 ms. For example, a stored {"c1":"t1"} becomes
     * updateChatEnd("c1", "t1", idMap). A forbid flag set beforehand skips all of this for one
     * resume.
     */
    private fun notifyListWithOnResume() {
        LogUtil.debug(tag, "receiveGiveUpChatEvent -> notifyListWithOnResume :: mForbidNotifyWithResume = $forbidNotifyWithResume")
        if (!forbidNotifyWithResume) {
            pendingChatEvent?.let {
                presenter?.updateChatEnd(it.conversationId, it.chatEndTime, adapter?.idMap)
            }

            val spUpdateChatEndTimes = StorageManager.getInstance().getString("update_chat_end_times")
            LogUtil.debug(tag, "receiveGiveUpChatEvent -> notifyListWithOnResume :: spUpdateChatEndTimes = $spUpdateChatEndTimes")

            if (!StringUtils.isEmpty(spUpdateChatEndTimes)) {
                // The TypeToken keeps the generic map type, so Gson parses the JSON object into
                // string keys and values.
                val updateChatEndTimeMap = Gson().fromJson<HashMap<String, String>>(spUpdateChatEndTimes, object : TypeToken<HashMap<String, String>>() {
                }.type)

                updateChatEndTimeMap?.forEach {
                    presenter?.updateChatEnd(it.key, it.value, adapter?.idMap)
                }
            }

            // Cleared even when nothing was stored, so each stored pair is applied at most once.
            StorageManager.getInstance().putString("update_chat_end_times", "")

            // The refresh runs 100 ms later on the main handler, after the chat-end updates above
            // have been issued.
            MainHandler.get().postDelayed(object : Runnable {
                override fun run() {
                    presenter?.refresh("$tag:onResume")
                }
            }, 100)

            pendingChatEvent = null
        }

        // Reset on every call, so one type 2 event suppresses only a single resume.
        forbidNotifyWithResume = false
    }

    override fun onPause() {
        super.onPause()

        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onLoadMore() {
        loadType = "加载"
        // Continues from the presenter's own offset, falling back to 0 when the presenter is null.
        presenter?.loadMore(presenter?.offset ?: 0)
    }

    override fun onItemRemoved(position: Int) {
        adapter?.removeItem(position)
        // Posted after the row is removed, so other listeners see the shortened list.
        EventBusHelper.post(ConversationListRefreshEvent())
    }

    /**
     * Pull-to-refresh always reloads from offset 0 and keeps the full-screen loading view hidden.
     */
    override fun onRefresh() {
        loadType = "刷新"
        requestConversations(false)
    }

    override fun onConversationListLongClick(position: Int, view: View) {
        SessionLogger.instance.logger().info(tag, "onConversationListLongClick position = $position")
        val selectedConversationData = adapter?.getConversation(position)

        // Only conversations whose isNormal() returns true get the delete dialog. The chat source
        // is tracked when the dialog opens, not when deletion is confirmed.
        if (selectedConversationData?.isNormal() == true) {
            val context = requireContext()
            val customTextHintDialog = CustomTextHintDialog(context)

            selectedConversationData.chat_source?.let {
                ChatSourceTracker.track(it)
            }

            customTextHintDialog.setContentText("是否要删除会话")
            customTextHintDialog.setClickListener(object : CustomTextHintDialog.ClickCallback {
                override fun onPositiveClick(dialog: CustomTextHintDialog) {
                    // The id comes from the item that was long-pressed, and the row removed is
                    // where that item sits now.
                    presenter?.deleteConversation(selectedConversationData.id, adapter?.idMap?.get(selectedConversationData.id) ?: -1)
                }

                override fun onNegativeClick(dialog: CustomTextHintDialog) {
                }
            })
            customTextHintDialog.show()
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread. Type 3 events with an id from
     * any other sender update at once. From ConversationFragment the cases are: paused type 3 with
     * an id is held, type 2 blocks the next resume refresh, and resumed type 3 or 4 runs the
     * resume logic now. For example, a type 3 sent while paused is applied at the next onResume.
     */
    @Subscribe
    fun receiveGiveUpChatEvent(newChatEvent: GiveUpChatEvent?) {
        LogUtil.debug(tag, "receiveGiveUpChatEvent -> fromClazz = ${newChatEvent?.fromClazz}, type = ${newChatEvent?.type}")
        if (newChatEvent != null && newChatEvent.type == 3 && !StringUtils.isEmpty(newChatEvent.conversationId)
                && newChatEvent.fromClazz != ConversationFragment.fragmentName()) {
            presenter?.updateChatEnd(newChatEvent.conversationId, newChatEvent.chatEndTime, adapter?.idMap)
        } else if (newChatEvent?.fromClazz == ConversationFragment.fragmentName()) {
            // A paused type 3 event without an id fails every branch below and is dropped.
            if (!resumed && newChatEvent!!.type == 3 && !StringUtils.isEmpty(newChatEvent.conversationId)) {
                pendingChatEvent = newChatEvent
            } else if (newChatEvent!!.type == 2) {
                forbidNotifyWithResume = true
            } else if (resumed && (newChatEvent.type == 3 || newChatEvent.type == 4)) {
                if (!StringUtils.isEmpty(newChatEvent.conversationId)) {
                    pendingChatEvent = newChatEvent
                }

                notifyListWithOnResume()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarAuditEvent(avatarAuditEvent: AvatarAuditEvent) {
        // Reacts only once the view has been inflated. It then rechecks the member's avatar
        // through AvatarCheckCallback.
        if (binding != null) {
            AppSession.instance().observe(BaseMemberBean::class.java, AvatarCheckCallback)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(messageReceivedEvent: MessageReceivedEvent) {
        val msgBeanImpl: MsgBeanImpl = messageReceivedEvent.msg

        // Only messages that MessageFilter accepts move lastMsgId forward.
        if (MessageFilter.accept(msgBeanImpl)) {
            lastMsgId = msgBeanImpl.msgId
        }
    }

    /**
     * The removal runs 100 ms later through the title view. If there is no binding, nothing runs
     * at all. The conversation leaves both the adapter and the presenter's data before the refresh
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversation(conversationEvent: DeleteConversationEvent) {
        binding?.conversationTitle?.postDelayed({
            val conversationId = conversationEvent.conversationId
            adapter?.removeConversationById(conversationId)
            presenter?.removeConversationData(conversationId)
            EventBusHelper.post(ConversationListRefreshEvent())
        }, 100)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, bean: Intent?) {
        val sessionLogger = SessionLogger.instance
        sessionLogger.logger().info(tag, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, bean = $bean")
        // Handles only the result of the match-card conversation request, with RESULT_OK and data
        // present. A missing conversationId defaults to "0", which means no conversation.
        if (requestCode == ConversationPageRouter.toConversationByMatchMsgCard() && resultCode == Activity.RESULT_OK && bean != null) {
            val remove = bean.getBooleanExtra("remove", false)
            val converserId = bean.getStringExtra("conversationId") ?: "0"
            sessionLogger.logger().info(tag, "onActivityResult :: isRemove = $remove, conversationId = $converserId")
            if (remove && converserId != "0") {
                // When the id is in the adapter's idMap, its current position is only logged. The
                // list itself is not changed here.
                if (adapter?.idMap != null && adapter?.idMap?.containsKey(converserId) == true) {
                    val i = adapter?.idMap?.get(converserId) ?: -1
                    sessionLogger.logger().info(tag, "onActivityResult :: id map contains key conversationData id, position = $i")
                }
            }
        }
    }

    /**
     * Sticky, so the last posted ConversationRefreshEvent is delivered even when it was posted
     * before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveConversationRefreshMsg(refreshEvent: ConversationRefreshEvent) {
        val messages = refreshEvent.messages
        presenter?.refreshConversations(messages, true, true)
    }

    override fun onConversationListLoaded(data: List<ConversationBean>) {
        // The empty-view check below uses the filtered list. A result made only of SpeedDate items
        // therefore shows the empty state.
        val mData = data.filter {
            it.conversation_type != "SpeedDate"
        }
        binding?.loading?.hide()
        // Ends both refresh and load-more indicators, whichever one started the request.
        binding?.refreshLayout?.finishAllRequests()
        adapter?.updateConversations(mData)
        showListOrEmptyView(mData, null)
    }

    private fun showListOrEmptyView(data: List<ConversationBean>?, emptyUrl: String?) {
        // A null or empty list hides the refresh layout and shows the no-conversation state. That
        // state's tap posts ConversationEmptyEvent.
        if (data == null || data.isEmpty()) {
            binding?.emptyData?.visibility = View.VISIBLE
            binding?.refreshLayout?.visibility = View.GONE
            binding?.emptyData?.showState(UiKitEmptyDataView.DataState.CONVERSATION_NO_DATA, EmptyViewClickListener())
        } else {
            binding?.emptyData?.visibility = View.GONE
            binding?.refreshLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only when the user, message and conversation ids are all present. A message from
     * someone else sets the reply tip. A male member's own latest filtered message sets the again
     * tip. A female member's own message clears the reply tip. For example, an event for "c7" from
     * another user sets replyId to "c7", and clears againId if it was "c7", so one conversation
     * never carries both tips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateConversationStatus(conversationStatusEvent: ConversationStatusEvent) {
        if (conversationStatusEvent.userId != null && conversationStatusEvent.msgId != null && conversationStatusEvent.conversationId != null) {
            if (conversationStatus == null) {
                conversationStatus = ConversationStatus()
            }

            val currentMember: BaseMemberBean? = AppSession.instance().currentMember()
            if (conversationStatusEvent.userId != currentMember?.id) {
                val tipsCloseTimeHasFemaleShowedReply = "female_showed_reply_tip_" + conversationStatusEvent.conversationId
                val hasFemaleShowedReply = StorageManager.getDefaultStorage().getBoolean(tipsCloseTimeHasFemaleShowedReply)
                // A female member who has already been shown the reply tip for this conversation
                // gets no change, and the adapter is not notified.
                if (currentMember?.isFemale() == true && hasFemaleShowedReply) {
                    return
                }

                conversationStatus?.conversationReplyId = conversationStatusEvent.conversationId
                if (conversationStatus?.conversationAgainId == conversationStatus?.conversationReplyId) {
                    conversationStatus?.conversationAgainId = null
                }
            } else if (currentMember?.isMale() == true && lastMsgId == conversationStatusEvent.msgId) {
                conversationStatus?.conversationAgainId = conversationStatusEvent.conversationId
                if (conversationStatus?.conversationAgainId == conversationStatus?.conversationReplyId) {
                    conversationStatus?.conversationReplyId = null
                }
            } else if (currentMember?.isFemale() == true) {
                conversationStatus?.conversationReplyId = null
            }

            adapter?.setConversationStatus(conversationStatus)
            // Status changes redraw every row, because any conversation may have gained or lost a
            // tip.
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConversationList(refreshConversationList: RefreshConversationListEvent) {
        presenter?.let {
            refreshConversationList.payload
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAuthStatus(authStatusEvent: AuthStatusEvent?) {
        LogUtil.debug(ConversationFragment.fragmentName(), "refreshAuthStatus -> " + authStatusEvent?.status)
        // Acts only on the "realName" status. The member is re-observed after 500 ms, and the
        // adapter gets the stored Member only if it reports isRealName().
        if (authStatusEvent?.status == "realName") {
            Handler().postDelayed({
                AppSession.instance().observe(BaseMemberBean::class.java, object : (BaseMemberBean?) -> Unit {
                    override fun invoke(member: BaseMemberBean?) {
                        if (member != null) {
                            try {
                                val newMember = AppSession.instance().get(Member::class.java)
                                if (newMember != null && newMember.isRealName()) {
                                    adapter?.setMember(newMember)
                                }
                            } catch (e: Exception) {
                                // failures while refreshing the real-name state are ignored
                            }
                        }
                    }
                })
            }, 500)
        }
    }

    private fun placeholder() {
    }
}
