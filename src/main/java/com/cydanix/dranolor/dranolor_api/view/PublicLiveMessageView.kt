package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi as FriendLiveApi
import app.api4.RetrofitProvider
import apirequest.request
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.dranolor.state.RoomRepository
import app.log6.LogFacade
import app.router.config.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMessageViewBinding

class PublicLiveMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val mAfterHistoryList = mutableListOf<PublicLiveChatMsgBean>()
    private var mShowWealthLv = true
    private var adapter: ChatListAdapter? = null
    /**
     * Main looper, so the runnable touches views on the UI thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var mBinding: PublicLiveMessageViewBinding? =
            PublicLiveMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 消息列表是否滚动到了底部
     * @return true 滚动到了底部，false 未滚动到底部
     */
    private fun isScrollToBottom(): Boolean {
        val list: RecyclerView? = mBinding?.message_list_id
        if (list != null) {
            val offsetBootom: Int =
                    list.computeVerticalScrollRange()-(list.computeVerticalScrollExtent()+list.computeVerticalScrollOffset())
            LogFacade.i("PublicLiveMessageView", "isScrollToBottom, offsetBootom="+offsetBootom)
            // Within 210 px of the end counts as the bottom. For example, range 3000, extent 1200
            // and offset 1650 leave 150, which is true.
            return offsetBootom <= 210
        }
        return false
    }

    /**
     * 展示更多信息
     * @param delayTime  延迟时间
     */
    private fun showMoreMessage(delayTime: Long = 500L) {
        // Drop any pending run first so bursts of calls collapse into one refresh. A negative
        // delay only cancels.
        mHandler.removeCallbacks(showMoreMessageRunnable)
        if (delayTime > 0L) {
            mHandler.postDelayed(showMoreMessageRunnable, delayTime)
        } else if (delayTime == 0L) {
            mHandler.post(showMoreMessageRunnable)
        }
    }

    private val showMoreMessageRunnable = Runnable {
        val adapter1 = mBinding?.message_list_id?.adapter
        val unreadCount = (adapter1 as? ChatListAdapter)?.getUnreadCount() ?: 0
        if (unreadCount > 0) {
            mBinding?.sendButton?.visibility = VISIBLE
            mBinding?.sendButton?.text = "有${unreadCount}条新消息"
            mBinding?.sendButton?.setOnClickListener {
                val lastIndex = (mBinding?.message_list_id?.adapter?.itemCount ?: 0) - 1
                // Guards against an empty list, where the index would be -1.
                if (lastIndex < 0) return@setOnClickListener
                mBinding?.message_list_id?.smoothScrollToPosition(lastIndex)
                mBinding?.sendButton?.visibility = GONE
                (mBinding?.message_list_id?.adapter as? ChatListAdapter)?.markAllRead()
            }
        } else {
            mBinding?.sendButton?.visibility = GONE
        }
    }

    /**
     * 清屏操作
     */
    fun clearMessage() {
        // Does nothing until the first message has created the adapter.
        adapter?.clearMessages()
    }

    /**
     * 加载历史消息
     */
    fun loadChatHistory(roomId: String) {
        RetrofitProvider.getInstanceForClass(FriendLiveApi::class.java)
                .getRoomMessages(roomId, 1)
                .request {
                    onSuccess { call, data ->
                        if (data?.msg_list?.isNotEmpty() == true) {
                            //插入已经有的消息
                            if (mAfterHistoryList.isNotEmpty()) {
                                // History comes first and messages buffered during the request are
                                // appended, so the live ones stay newest.
                                data.msg_list?.addAll(mAfterHistoryList)
                            }
                            data.msg_list?.let { (mBinding?.message_list_id?.adapter as? ChatListAdapter)?.addMessages(it) }
                        } else if (mAfterHistoryList.isNotEmpty() && data?.msg_list.isNullOrEmpty()) {
                            (mBinding?.message_list_id?.adapter as? ChatListAdapter)?.addMessages(mAfterHistoryList)
                        }
                        val lastIndex = (mBinding?.message_list_id?.adapter?.itemCount ?: 0) - 1
                        mBinding?.message_list_id?.scrollToPosition(lastIndex)

                    }
                    // On failure the buffered messages are still shown, just without history.
                    onFailure { call, t ->
                        if (mAfterHistoryList.isNotEmpty()) {
                            (mBinding?.message_list_id?.adapter as? ChatListAdapter)?.addMessages(mAfterHistoryList)
                        }
                    }
                    onError { call, result ->
                        if (mAfterHistoryList.isNotEmpty()) {
                            (mBinding?.message_list_id?.adapter as? ChatListAdapter)?.addMessages(mAfterHistoryList)
                        }
                    }
                }
    }

    /**
     * 技能buff特效
     * @param buffData
     */
    fun onAddSkillBuffState(buffData: SkillBuffBean) {
        mBinding?.apply {
            // Effect 2 binds the left view, 3 the right, 5 both. Any other id or a null id changes
            // nothing.
            when (buffData.effect_id?.toInt()) {
                2 -> left_buffView.bindData(buffData)
                3 -> right_buffView.bindData(buffData)
                5 -> {
                    right_buffView.bindData(buffData)
                    left_buffView.bindData(buffData)
                }
            }
        }
    }

    fun showMessage(msgBean: PublicLiveChatMsgBean, isShowMedal: Boolean = false) {
        // Marked unread so it counts toward the new-message badge until markAllRead.
        msgBean.isRead = false
        // The first message creates the adapter, seeded with that message. Later messages take the
        // else branch.
        if (this.mBinding?.message_list_id?.adapter == null) {
            mBinding?.message_list_id?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val list = mutableListOf<PublicLiveChatMsgBean>()
            list.add(msgBean)
            adapter = if (context != null)
                ChatListAdapter(context, list, isShowMedal) else null

            // Applies a flag set by showWealthLv before the adapter existed.
            adapter?.setShowGiftEffect(mShowWealthLv)
            mBinding?.message_list_id?.adapter = adapter
            adapter?.setClickListener(object : ChatListAdapter.ChatClickListener {
                override fun clickNickname(member: DranoLorMember?, pet: Pet?) {
                    // A pet with an id opens the pair space built from its two parent user ids.
                    if (pet?.pet_id != null) {
                        Router.buildRoute("/open/dialog/cp/space")
                                .addParameter("target_id", pet.min_parent_user?.base?.id)
                                .addParameter("member_id", pet.max_parent_user?.base?.id)
                                .build()
                    } else {
                        if (member != null) {
                            // Copies the live mic state from the current room. Falls back to 3
                            // when the member isn't found there.
                            member.mic_state = RoomRepository.DranoLorState.currentRoom?.getMemberById(member.id)?.mic_state ?: 3
                        }
                        // The dialog is only posted for a member with an id. The mic state above
                        // is set even when this returns.
                        if (member?.id.isNullish()) return
                        EventBusProxy.post(
                                DialogEvent(
                                        "member_info", member
                                )
                        )
                    }


                }

                override fun clickMessage(msgBean: PublicLiveChatMsgBean) {
                    showMoreMessage()
                }

                override fun onTextClick(text: String?) {
                    Router.buildRoute("/big/picture")
                            .addParameter(
                                    "image_urls",
                                    arrayListOf(text ?: "")
                            )
                            .build()
                }
            })
        } else {
            // Read before adding, because the new row grows the scroll range and would make a
            // reader who was at the bottom look scrolled up.
            val isScrollToBottom = isScrollToBottom()
            val adapter1 = mBinding?.message_list_id?.adapter
            (adapter1 as? ChatListAdapter)?.addMessage(msgBean)
            if (isScrollToBottom) {
                val lastIndex = (mBinding?.message_list_id?.adapter?.itemCount ?: 0) - 1
                mBinding?.message_list_id?.scrollToPosition(lastIndex)
            }
        }
        showMoreMessage()
    }

    fun showMessageAfterLoadChatHistory(msgBean: PublicLiveChatMsgBean) {
        // Buffered until loadChatHistory adds them after the history.
        mAfterHistoryList.add(msgBean)
    }

    fun showWealthLv(isShow: Boolean) {
        // Kept so an adapter created later starts with this setting.
        mShowWealthLv = isShow
        val adapter1 = mBinding?.message_list_id?.adapter
        (adapter1 as? ChatListAdapter)?.setShowGiftEffect(isShow)
    }

    fun updateApplyRelationState(state: Int, senderId: String, receiverId: String) {
        val adapter1 = mBinding?.message_list_id?.adapter
        (adapter1 as? ChatListAdapter)?.updateAddFriendStatus(state, senderId, receiverId)
    }

    fun updateAttentionMsg(msgBean: PublicLiveChatMsgBean) {
        adapter?.bindUpdateAttentionStatus(msgBean)
    }
}
