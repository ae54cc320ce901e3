/*
 * Declares the contract a chat message list adapter must fulfil, as an abstract RecyclerView
 * adapter over plain ViewHolders. That contract covers receiving messages, conversation, member,
 * relation and room context, a ChatPresenter callback and a Handler, plus hooks for loading,
 * clearing, refresh and teardown. It holds no state or logic of its own, so every behaviour comes
 * from subclasses.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ChatPresenter
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

abstract class IMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun bindItemView(holder: View, item: ViewGroup)

    abstract fun notifyDataChanged()

    abstract fun setCallback(callback: ChatPresenter)

    abstract fun setLoading(isLoading: Boolean)

    abstract fun clearItems()

    abstract fun clearData()

    /**
     * Keys and values are both nullable in the declared type, so a lookup can yield null either
     * for a missing key or for a stored null.
     */
    abstract fun getPositionMap(): HashMap<String?, Int?>

    abstract fun updateMemberState(
        oldState: MemberStateExtModel?,
        newState: MemberStateExtModel?
    )

    abstract fun setMember(member: Member?)

    abstract fun setRoomInfo(roomInfo: MemberStateExtModel.StateRoom)

    abstract fun setConversation(conversation: ConversationBean?)

    abstract fun setHandler(handler: Handler)

    abstract fun setMessages(messages: List<MsgBeanImpl>)

    abstract fun onDestroyView()

    abstract fun setMemberRelation(relation: MemberRelation?)

}
