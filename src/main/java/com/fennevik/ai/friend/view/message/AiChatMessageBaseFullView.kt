/*
 * A FrameLayout chat message row that fills the full width and fulfils ChatMessageView by wrapping
 * a subclass's content in a shared base layout. onCreateView inflates that layout into this view
 * and puts the view from onCreateContentView into its flContent container. getTimeView hands the
 * layout's tvTime to the time-binding logic. Subclasses supply the content view and
 * messageRootView. bindMessageViewData and the window attach and detach hooks do nothing here, and
 * the other overrides pass straight to the interface defaults.
 */
package com.fennevik.ai.friend.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.ui.common.adapter.ChatAdapter
import app.chat.ui.common.view.message.ChatMessageView
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.databinding.AifViewBaseMessageFullBinding

abstract class AiChatMessageBaseFullView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) :
    FrameLayout(context, attr), ChatMessageView {

    override var message: AiChatMessageBean? = null
    override var position: Int = -1
    override var messageAdapter: ChatAdapter? = null
    /**
     * Stays null until onCreateView runs, so every use of it is null-safe and becomes a no-op
     * before inflation.
     */
    private var binding: AifViewBaseMessageFullBinding? = null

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

    override fun onCreateView() {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, the layout is added as this view's child. It must be inflated
        // before onCreateContentView is called, because flContent only exists after inflation.
        binding = AifViewBaseMessageFullBinding.inflate(inflater, this, true)
        val contentView = onCreateContentView()
        binding?.flContent?.addView(contentView)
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
     * Deliberately empty, so subclasses of this full-width row bind their data through their own
     * overrides rather than through onBindContentView.
     */
    override fun bindMessageViewData(
        message: AiChatMessageBean,
        position: Int
    ) {
    }

    override fun getConversation(): AiFriendConversationBean? {
        return super.getConversation()
    }

    /**
     * Returns null if onCreateView has not run yet, so the time-binding logic then has no view to
     * fill.
     */
    override fun getTimeView(message: AiChatMessageBean, position: Int): TextView? {
        return binding?.tvTime
    }

    override fun bindTime(message: AiChatMessageBean, position: Int) {
        super.bindTime(message, position)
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
     * 消息view展示到window上
     *
     * @param message 消息实体
     */
    override fun onViewAttachedToWindow(message: AiChatMessageBean) {

    }

    /**
     * 消息view从window上移除
     */
    override fun onViewDetachedFromWindow() {

    }

}
