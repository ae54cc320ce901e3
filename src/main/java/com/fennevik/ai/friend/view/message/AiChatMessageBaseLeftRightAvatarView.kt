/*
 * A chat message row with a sender avatar, laid out either on the left or on the right. isLeft
 * decides which of two bindings onCreateView inflates, and every later lookup reads from that
 * binding alone: the avatar, the time view and the send-failed icon. isLeft must therefore be set
 * before onCreateView and left unchanged afterwards. bindMessageViewData loads the avatar, lets
 * the subclass bind its content, and toggles the failure icon. Attach and detach either reload the
 * avatar in its static configuration or stop its effect. isLastLeftMessageView and
 * updatePrevLeftView scan the adapter's messages by position.
 */
package com.fennevik.ai.friend.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.display.toPx
import app.util.MainHandler as DelayUtils
import app.session.AuthSession as AccountUtils
import app.chat.ui.common.adapter.ChatAdapter
import app.chat.ui.common.view.message.ChatMessageView
import com.cydanix.gone as hideView
import com.cydanix.visible as showView
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.databinding.AifViewBaseMessageLeftBinding
import com.fennevik.ai.friend.databinding.AifViewBaseMessageRightBinding
import com.daltavia.core.uikit.view.UiKitAvatarView

/**
 * Ai聊天基础左右布局消息布局, 带有头像
 *
 */
abstract class AiChatMessageBaseLeftRightAvatarView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) :
    FrameLayout(context, attr), ChatMessageView {

    override var message: AiChatMessageBean? = null
    override var position: Int = -1
    override var messageAdapter: ChatAdapter? = null
    /**
     * Read by onCreateView. The binding for the other side stays null, so every call made on it is
     * skipped.
     */
    var isLeft = false
    private var mRightBinding: AifViewBaseMessageRightBinding? = null
    private var mLeftBinding: AifViewBaseMessageLeftBinding? = null

    /**
     * 是否是左侧消息
     *
     * @param message
     */
    private fun isLeftMessage(message: AiChatMessageBean): Boolean {
        // 聊天发送者不是自己私聊消息展示在左侧
        val senderId = message.sender?.id
        // A message with no sender id never counts as left, so the position scans below treat it
        // like the user's own message.
        return senderId != null && senderId != AccountUtils.currentUserId()
    }


    private fun showAvatarWithEffect(
        view: UiKitAvatarView,
        message: AiChatMessageBean,
        static: Boolean = false
    ) {
        // Padding 0 and margin 9 pass through toPx before they are applied. Both binding paths
        // style the avatar the same way.
        val padding = 0
        view.setPadding(padding.toPx(), padding.toPx())
        val margin = 9
        view.setMargin(margin.toPx(), 0)
        // static is true only when called from onViewAttachedToWindow. bindMessageViewData takes
        // the else branch, which sets only the static-default flag without the step-to settings.
        if (static) {
            view.config {
                setShowStaticAvatarAsDefault(true)
                setUseStepTo(true)
                setStepToFramePercent(0.5)
            }
        } else {
            view.showStaticAvatarAsDefault(true)
        }
        // The sender's avatar path goes through unchanged, even when it is null.
        view.showAvatarWithPath(message.sender?.avatar, null)
    }

    private fun stopAvatarEffect(
        view: UiKitAvatarView
    ) {
        view.stopAvatarEffect()
    }

    override fun isLastMessageView(): Boolean {
        return super.isLastMessageView()
    }

    override fun getMessageByPosition(position: Int): AiChatMessageBean? {
        return super.getMessageByPosition(position)
    }

    override fun messageCount(): Int {
        return super.messageCount()
    }

    override fun senderIsSelf(message: AiChatMessageBean): Boolean {
        return super.senderIsSelf(message)
    }

    override fun log(msg: String) {
        super.log(msg)
    }

    /**
     * 是否是左侧消息view
     *
     * @return 是否是左侧消息view
     */
    fun isLeftView(): Boolean {
        return isLeft
    }

    override fun onCreateView() {
        val inflater = LayoutInflater.from(context)
        if (isLeftView()) {
            mLeftBinding = AifViewBaseMessageLeftBinding.inflate(inflater, this, true)
        } else {
            mRightBinding = AifViewBaseMessageRightBinding.inflate(inflater, this, true)
        }
        val contentView = onCreateContentView()
        // The same side check as above, so the content lands in the flContent of the binding that
        // was just inflated.
        if (isLeftView()) {
            mLeftBinding?.flContent?.addView(contentView)
        } else {
            mRightBinding?.flContent?.addView(contentView)
        }
    }

    override fun bindMessageAdapter(chatAdapter: ChatAdapter) {
        super.bindMessageAdapter(chatAdapter)
    }

    override fun bindMessageData(
        message: AiChatMessageBean,
        position: Int
    ) {
        super.bindMessageData(message, position)
    }

    /**
     * 是否是当前消息列表中最后一条（底下）的左侧消息
     *
     * @return Boolean
     */
    fun isLastLeftMessageView(): Boolean {
        // Right-side views never count, even when they are the last row.
        if (!isLeftView()) {
            return false
        }
        if (isLastMessageView()) {
            return true
        }
        // 判断后面所有是否还有左侧消息
        for (index in position + 1 until messageCount()) {
            val nextMessage = getMessageByPosition(index) ?: continue
            if (isLeftMessage(nextMessage)) {
                return false
            }
        }
        return true
    }

    override fun bindMessageViewData(
        message: AiChatMessageBean,
        position: Int
    ) {
        val avatarView = if (isLeftView()) { //左侧消息
            mLeftBinding?.avatarView
        } else { //右侧消息
            mRightBinding?.avatarView
        }
        avatarView?.let {
            showAvatarWithEffect(it, message)
        }
        // The subclass binds its content after the avatar is loaded and before the failure icon is
        // toggled.
        onBindContentView(message, position)
        if (isLeftView()) {
            // In this method both sides show or hide the icon from isSendFailedMsg, whereas
            // showMessageSendFailedView and hiddenMessageSendFailedView change only the right
            // side.
            if (message.isSendFailedMsg) {
                mLeftBinding?.ivSendFailed?.showView()
            } else {
                mLeftBinding?.ivSendFailed?.hideView()
            }
        } else {
            if (message.isSendFailedMsg) {
                mRightBinding?.ivSendFailed?.showView()
            } else {
                mRightBinding?.ivSendFailed?.hideView()
            }
        }
    }

    override fun getConversation(): AiFriendConversationBean? {
        return super.getConversation()
    }

    override fun getTimeView(message: AiChatMessageBean, position: Int): TextView? {
        return if (isLeftView()) {
            mLeftBinding?.tvTime
        } else {
            mRightBinding?.tvTime
        }
    }

    override fun bindTime(message: AiChatMessageBean, position: Int) {
        super.bindTime(message, position)
    }

    override fun onViewAttachedToWindow(message: AiChatMessageBean) {
        val avatarView = if (isLeftView()) { //左侧消息
            mLeftBinding?.avatarView
        } else { //右侧消息
            mRightBinding?.avatarView
        }
        avatarView?.let {
            showAvatarWithEffect(it, message, true)
        }
    }


    override fun onViewDetachedFromWindow() {
        val avatarView = if (isLeftView()) { //左侧消息
            mLeftBinding?.avatarView
        } else { //右侧消息
            mRightBinding?.avatarView
        }
        avatarView?.let {
            stopAvatarEffect(it)
        }
    }

    /**
     * 返回内容视图
     *
     * @return ViewGroup
     */
    abstract fun onCreateContentView(): ViewGroup

    /**
     * 内容view绑定消息数据
     *
     * @param message 消息实体
     */
    abstract fun onBindContentView(message: AiChatMessageBean, position: Int)

    /**
     * 消息view
     */
    abstract override var messageRootView: View

    /**
     * 发送消息失败
     */
    fun showMessageSendFailedView() {
        log("showMessageSendFailedView....")
        // 右侧发送消息，显示失败图标
        if (!isLeftView()) {
            // Left views are unaffected; only the right binding's icon is shown.
            mRightBinding?.ivSendFailed?.showView()
        }
    }

    /**
     * 隐藏消息发送失败的提示
     */
    fun hiddenMessageSendFailedView() {
        log("showMessageSendFailedView....")
        // 右侧发送消息，隐藏失败图标
        if (!isLeftView()) {
            // As in showMessageSendFailedView, only the right binding's icon is changed.
            mRightBinding?.ivSendFailed?.hideView()
        }
    }

    /**
     * Walks backwards from the row before this one down to index 0. For example, at position 5 it
     * checks 4, then 3, and so on. It schedules a refresh of the first left message it finds, then
     * stops. At position 0 or -1 the loop never runs.
     */
    fun updatePrevLeftView() {
        var index = position
        while (index >= 1) {
            val preMessage = getMessageByPosition(--index)
            if (preMessage != null) {
                if (isLeftMessage(preMessage)) {
                    // A fixed copy of index, so the delayed block refreshes the position that was
                    // found.
                    val finalIndex = index
                    // Refreshes the row 200 ms later. If messageAdapter is null by then, nothing
                    // happens.
                    DelayUtils.runDelayed(200) {
                        messageAdapter?.refreshItem(finalIndex)
                    }
                    return
                }
            }
        }
    }

}
