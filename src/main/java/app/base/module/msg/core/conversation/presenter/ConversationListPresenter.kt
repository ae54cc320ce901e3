package app.base.module.msg.core.conversation.presenter

import app.api4.RetrofitProvider
import app.base.module.msg.core.SessionLogger
import app.base.module.msg.core.conversation.contract.ConversationListView
import app.common.request.HttpLauncher
import app.session.AuthSession
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps the conversation list: loads it from the server a page at a time, folds new messages into
 * it, marks chat ends and deletes conversations, and hands the list to its page sorted (pinned
 * rank first, then the latest message).
 */
class ConversationListPresenter(private val view: ConversationListView) {

    interface Api {
        @GET("chats/v1/chat_list")
        fun getConversations(@Query("offset") offset: Int,
                             @Query("limit") limit: Int): Call<ResponseBaseBean<List<ConversationBean>?>?>

        @FormUrlEncoded
        @POST("chats/v1/delete_chat")
        fun deleteConversation(@Field("chat_id") conversationId: String?): Call<ResponseBaseBean<Any?>?>
    }

    private val tag = ConversationListPresenter::class.java.simpleName
    private val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
    private val conversations = ArrayList<ConversationBean>()

    /** How many conversations are loaded, where the next page starts. */
    var offset: Int = 0
        private set

    /** loadType names why the list loads (refresh, load more, ...), for the log. */
    fun loadConversations(loadType: String, offset: Int) {
        SessionLogger.instance.logger().info(tag, "loadConversations :: type = $loadType, offset = $offset")
        HttpLauncher.enqueue(api.getConversations(offset, PAGE_SIZE)) {
            onSuccess { _, list ->
                if (offset == 0) conversations.clear()
                list?.forEach { item ->
                    conversations.removeAll { it.id == item.id }
                    conversations.add(item)
                }
                this@ConversationListPresenter.offset = conversations.size
                publish()
            }
            onError { _, _ -> publish() }
            onFailure { _, _ -> publish() }
        }
    }

    fun loadMore(offset: Int) = loadConversations("loadMore", offset)

    fun refresh(source: String) = loadConversations(source, 0)

    /** refresh under the name the list's item actions use (source: setTop, unSetTop, setHide, ...). */
    fun refreshConversations(source: String) = refresh(source)

    /** Stores the conversation's chat end time and redraws. */
    fun updateChatEnd(conversationId: String?, chatEndTime: String?, idMap: HashMap<String, Int>?) {
        val conversation = conversations.firstOrNull { it.id == conversationId } ?: return
        conversation.end_timestamp = chatEndTime ?: "0"
        SessionLogger.instance.logger().info(tag, "updateChatEnd :: id = $conversationId, position = ${idMap?.get(conversationId ?: "")}")
        publish()
    }

    /** Folds new messages into their conversations: preview, time, and unread count for others' messages. */
    fun refreshConversations(messages: List<MsgBeanImpl>?, sort: Boolean, notify: Boolean) {
        val selfId = AuthSession.getUserId()
        messages?.forEach { msg ->
            val conversation = conversations.firstOrNull { it.id == msg.conversationId } ?: return@forEach
            conversation.msg_preview = msg.data.msg_preview ?: conversation.msg_preview
            conversation.last_msg_time = msg.data.created_at ?: conversation.last_msg_time
            if (msg.data.member_id != selfId) conversation.unreadCount += 1
        }
        if (sort) conversations.sort()
        if (notify) publish()
    }

    fun deleteConversation(conversationId: String?, position: Int) {
        HttpLauncher.enqueue(api.deleteConversation(conversationId)) {
            onSuccess { _, _ ->
                removeConversationData(conversationId)
                view.onItemRemoved(position)
            }
        }
    }

    /** Clearing (unmatching) a conversation deletes it: deleteConversation under the name the item actions use. */
    fun unmatchConversation(bean: ConversationBean?, position: Int) = deleteConversation(bean?.id, position)

    /** Deletes each selected conversation, then lists what is left. */
    fun removeConversations(conversationIds: List<String>?) = conversationIds?.forEach { id ->
        HttpLauncher.enqueue(api.deleteConversation(id)) { onSuccess { _, _ -> removeConversationData(id); publish() } }
    }

    /** removeConversationData under the name the item menu uses. */
    fun removeConversationById(conversationId: String?) = removeConversationData(conversationId)

    fun removeConversationData(conversationId: String?) {
        conversations.removeAll { it.id == conversationId }
        offset = conversations.size
    }

    private fun publish() {
        conversations.sort()
        view.onConversationListLoaded(ArrayList(conversations))
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
