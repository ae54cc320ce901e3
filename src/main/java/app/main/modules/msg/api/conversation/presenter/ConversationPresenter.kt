/*
 * Every request method builds a call on a fresh Api lookup and hands it to HttpLauncher.enqueue,
 * so nothing here blocks and each result arrives in a callback that forwards to the view. The only
 * state kept between calls is firstMsgId, which loadMsgs writes and the page reads through
 * getFirstMsgId. Text, emoji, image and audio sends all go through send, which turns the send
 * button off before enqueueing and back on in its success, error and failure callbacks. File
 * messages first become multipart parts in sendFile. Text and emoji messages carry their content
 * as a one-key JSON string built by json.
 */
package app.main.modules.msg.api.conversation.presenter

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.event.bus.EventBusProxy
import app.main.modules.msg.api.MsgModule
import app.main.modules.msg.api.conversation.contract.IConversationView
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.bean.FirstChatBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.google.gson.JsonObject
import lib.shared.core.common.event.ReceiveMsgEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File

/**
 * The chat page's presenter: loads the conversation, its member and its messages a page at a time,
 * sends text, emoji, image and voice messages, and ends or deletes the conversation. Results go
 * back to the page through [IConversationView]; a sent message reaches the page as a received one
 * (ReceiveMsgEvent).
 */
class ConversationPresenter(private val view: IConversationView) {

    /** The chat server's requests of this page. */
    interface Api {
        /**
         * sync is sent as 1 or 0. loadConversation maps its nullable flag onto it, and
         * loadConversationInfo always asks with 0.
         */
        @GET("chats/v1/chat_info")
        fun getConversation(@Query("chat_id") conversationId: String?,
                            @Query("sync") sync: Int): Call<ResponseBaseBean<ConversationBean?>?>

        /** Messages older than last_msg_id ("0": the newest page), newest first, and the very first id. */
        @GET("chats/v1/msgs")
        fun getMessages(@Query("chat_id") conversationId: String?,
                        @Query("last_msg_id") lastMsgId: String?): Call<ResponseBaseBean<MsgPage?>?>

        /**
         * Retrofit leaves member_id out of the query when the id is null.
         */
        @GET("members/v1/info")
        fun getMember(@Query("member_id") memberId: String?): Call<ResponseBaseBean<Member?>?>

        /**
         * The list is handed to onFirstChatLoaded as it comes, null included.
         */
        @GET("chats/v1/first_chat")
        fun getFirstChats(@Query("target_id") targetId: String?): Call<ResponseBaseBean<MutableList<FirstChatBean>?>?>

        /**
         * msg_type is "Text" or "Image" from this class, and content is the JSON object string
         * built by json. Retrofit leaves null fields such as tag or avatar_url out of the form.
         */
        @FormUrlEncoded
        @POST("chats/v1/send_msg")
        fun sendMessage(@Field("chat_id") conversationId: String?,
                        @Field("target_id") targetId: String?,
                        @Field("msg_type") msgType: String,
                        @Field("content") content: String,
                        @Field("tag") tag: String?,
                        @Field("type") type: Int,
                        @Field("avatar_url") avatar: String?): Call<ResponseBaseBean<MsgBean?>?>

        /**
         * Each text part is a text/plain body. audio_duration is null for images, so Retrofit
         * sends no such part, and the file travels as the form part named "file".
         */
        @Multipart
        @POST("chats/v1/send_file_msg")
        fun sendFileMessage(@Part("chat_id") conversationId: okhttp3.RequestBody,
                            @Part("target_id") targetId: okhttp3.RequestBody,
                            @Part("msg_type") msgType: okhttp3.RequestBody,
                            @Part("audio_duration") duration: okhttp3.RequestBody?,
                            @Part file: MultipartBody.Part): Call<ResponseBaseBean<MsgBean?>?>

        /**
         * Its answer is ignored, because reportChatEvent enqueues it with an empty callback block.
         */
        @FormUrlEncoded
        @POST("chats/v1/chat_event")
        fun reportChatEvent(@Field("chat_id") conversationId: String?,
                            @Field("target_id") targetId: String?,
                            @Field("type") type: Int): Call<ResponseBaseBean<Any?>?>

        @FormUrlEncoded
        @POST("chats/v1/delete_chat")
        fun deleteConversation(@Field("chat_id") conversationId: String?): Call<ResponseBaseBean<Any?>?>

        /**
         * block is 1 or 0, chosen by unmatchAndBlock from its hasChatSource flag.
         */
        @FormUrlEncoded
        @POST("chats/v1/unmatch")
        fun unmatch(@Field("chat_id") conversationId: String?,
                    @Field("target_id") targetId: String?,
                    @Field("block") block: Int): Call<ResponseBaseBean<Any?>?>

        /**
         * conversationId is non-null here, unlike in the other calls. A null source_type is left
         * out of the form.
         */
        @FormUrlEncoded
        @POST("chats/v1/quick_match/quit")
        fun quitQuickMatch(@Field("chat_id") conversationId: String,
                           @Field("source_type") sourceType: String?): Call<ResponseBaseBean<Any?>?>
    }

    /** One page of messages, and the id of the conversation's first message. */
    class MsgPage {
        /**
         * loadMsgs maps this list one to one into MsgBeanImpl. A null list gives the page an empty
         * list.
         */
        var list: List<MsgBean>? = null
        /**
         * firstMsgId takes this value only when it is present, so a page without it keeps the
         * earlier value.
         */
        var first_msg_id: String? = null
    }

    /**
     * Used only as the log tag when send logs an error or failure.
     */
    private val tag = ConversationPresenter::class.java.simpleName
    /**
     * This is a getter, so every request asks RetrofitProvider again instead of holding one
     * instance.
     */
    private val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
    private var firstMsgId: String? = null

    /** The id of the conversation's first message, known once a page of messages came. */
    fun getFirstMsgId(): String? = firstMsgId

    fun loadConversation(isSync: Boolean?, conversationId: String?) {
        // For example, isSync null or false sends sync=0, and true sends sync=1.
        HttpLauncher.enqueue(api.getConversation(conversationId, if (isSync == true) 1 else 0)) {
            onSuccess { _, conversation -> view.onConversationLoaded(conversation) }
        }
    }

    fun loadConversationInfo(conversationId: String?, userId: String?) {
        HttpLauncher.enqueue(api.getConversation(conversationId, 0)) {
            // A null conversation is dropped because onConversationInfoLoaded takes a non-null
            // one. Errors and failures have no callback here, so the page hears nothing then.
            onSuccess { _, conversation -> conversation?.let { view.onConversationInfoLoaded(it) } }
        }
    }

    /** "0" loads the newest page, which replaces the list; any other id loads the page before it. */
    fun loadMsgs(conversationId: String?, lastMsgId: String?) {
        HttpLauncher.enqueue(api.getMessages(conversationId, lastMsgId)) {
            onSuccess { _, page ->
                page?.first_msg_id?.let { firstMsgId = it }
                // For example, a page of 20 MsgBeans gives 20 MsgBeanImpl in the same order. A
                // null page or list gives an empty mutable list, so the view never gets null from
                // here.
                val list = page?.list?.map { MsgBeanImpl(it) }?.toMutableList() ?: mutableListOf()
                // isRefresh is true only for the literal "0". A null lastMsgId counts as an older
                // page.
                view.onMessagesLoaded(lastMsgId == "0", list)
            }
        }
    }

    fun loadMemberInfo(userId: String?) {
        HttpLauncher.enqueue(api.getMember(userId)) {
            // A null member is not passed on, and errors reach no callback.
            onSuccess { _, member -> member?.let { view.onMemberLoaded(it) } }
        }
    }

    /** Loads the member again; the page then refreshes what depends on them. */
    fun reloadMemberInfo(userId: String?) {
        HttpLauncher.enqueue(api.getMember(userId)) {
            onSuccess { _, member ->
                member?.let { view.onMemberLoaded(it) }
                // onRefreshMember runs even when the member came back null, so after any
                // successful call the page refreshes.
                view.onRefreshMember()
            }
        }
    }

    fun loadFirstChatInfo(userId: String?) {
        HttpLauncher.enqueue(api.getFirstChats(userId)) {
            onSuccess { _, list -> view.onFirstChatLoaded(list) }
        }
    }

    /** type: 0 opened, 1 a message came, 2 left. */
    fun reportChatEvent(conversationId: String?, userId: String?, type: Int) {
        // No callbacks are registered, so the outcome never reaches the page.
        HttpLauncher.enqueue(api.reportChatEvent(conversationId, userId, type)) { }
    }

    fun sendTextMsg(conversationId: String?, userId: String?, text: String?, tag: String?, type: Int, avatar: String?) {
        // A null text sends nothing and leaves the send button as it is.
        text ?: return
        // For example, the text hi becomes the content {"content":"hi"}.
        send(api.sendMessage(conversationId, userId, "Text", json("content", text), tag, type, avatar))
    }

    /** A text message of a given kind (such as a first-chat line). */
    fun sendTypedTextMsg(conversationId: String?, userId: String?, text: String?, tag: String?, type: Int, avatar: String?) {
        sendTextMsg(conversationId, userId, text, tag, type, avatar)
    }

    fun sendEmojiMsg(conversationId: String?, userId: String?, url: String?) {
        url ?: return
        // An emoji goes as an Image message whose content holds the url, with no tag, type 0 and
        // no avatar.
        send(api.sendMessage(conversationId, userId, "Image", json("url", url), null, 0, null))
    }

    fun sendImageMsgs(conversationId: String?, userId: String?, paths: List<String>?) {
        // Each existing path becomes its own upload through sendFile and send. Paths whose files
        // are missing are skipped without notice, and a null list sends nothing.
        paths?.forEach { path ->
            val file = File(path)
            if (file.exists()) sendFile(conversationId, userId, "Image", file, null)
        }
    }

    fun sendAudioMsg(conversationId: String?, userId: String?, file: File?, duration: String) {
        file ?: return
        // duration goes out as the audio_duration part, and a null file sends nothing.
        sendFile(conversationId, userId, "Audio", file, duration)
    }

    fun deleteConversation(conversationId: String?) {
        HttpLauncher.enqueue(api.deleteConversation(conversationId)) {
            // A null id reaches the view as an empty string.
            onSuccess { _, _ -> view.onConversationDeleted(conversationId.orEmpty()) }
        }
    }

    /** Ends the match with the member; a quick-match chat also blocks them. */
    fun unmatchAndBlock(conversationId: String?, userId: String?, hasChatSource: Boolean) {
        // For example, hasChatSource true sends block=1 and false sends 0. No onFailure is
        // registered, so a network failure calls onMatchEnded with neither value.
        HttpLauncher.enqueue(api.unmatch(conversationId, userId, if (hasChatSource) 1 else 0)) {
            onSuccess { _, _ -> view.onMatchEnded(true) }
            onError { _, _ -> view.onMatchEnded(false) }
        }
    }

    fun quitQuickMatchChat(conversationId: String, sourceType: String?) {
        HttpLauncher.enqueue(api.quitQuickMatch(conversationId, sourceType)) {
            // This uses the same view callbacks as unmatchAndBlock, so the page handles both kinds
            // of ending alike.
            onSuccess { _, _ -> view.onMatchEnded(true) }
            onError { _, _ -> view.onMatchEnded(false) }
        }
    }

    private fun sendFile(conversationId: String?, userId: String?, msgType: String, file: File, duration: String?) {
        val text = "text/plain".toMediaTypeOrNull()
        // The file is streamed as application/octet-stream under the form name "file", keeping its
        // own file name.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        send(api.sendFileMessage(
            conversationId.orEmpty().toRequestBody(text),
            userId.orEmpty().toRequestBody(text),
            msgType.toRequestBody(text),
            duration?.toRequestBody(text),
            part
        ))
    }

    /** While a message is on its way the send button stays off; the answer is shown as a received message. */
    private fun send(call: Call<ResponseBaseBean<MsgBean?>?>) {
        // The button is turned off before enqueueing so that a second tap cannot send again while
        // this call runs. Each of the three callbacks below turns it back on.
        view.setSendEnable(false)
        HttpLauncher.enqueue(call) {
            onSuccess { _, msg ->
                view.setSendEnable(true)
                // The input is cleared only on success, so the typed text stays after an error or
                // failure.
                view.clearInput()
                // Posting the server's message as a ReceiveMsgEvent shows the sent message through
                // the receive path. A null body posts nothing.
                msg?.let { EventBusProxy.post(ReceiveMsgEvent(MsgBeanImpl(it))) }
            }
            onError { _, error ->
                view.setSendEnable(true)
                MsgModule.getLogger().e(tag, "send :: error = ${error?.error}")
                // Only HARASSMENT_CODE opens the dialog, with the server's error text. Other
                // errors are only logged.
                if (error?.code == HARASSMENT_CODE) view.showHarassmentDialog(error.error)
            }
            onFailure { _, t ->
                view.setSendEnable(true)
                MsgModule.getLogger().e(tag, "send :: failure = ${t.message}")
            }
        }
    }

    /**
     * For example, json("url", u) gives a JSON object string with the single key url, with the
     * value escaped by Gson.
     */
    private fun json(key: String, value: String): String = JsonObject().apply { addProperty(key, value) }.toString()

    companion object {
        /** The server's answer to a message it takes for harassment: the page asks before sending again. */
        private const val HARASSMENT_CODE = 40013
    }
}
