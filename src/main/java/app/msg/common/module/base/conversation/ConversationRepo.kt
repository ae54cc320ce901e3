package app.msg.common.module.base.conversation

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Server calls about one conversation that the chat page makes outside its presenter.
 */
object ConversationRepo {

    interface Api {
        /** type "1": the member confirmed the harassment warning and reports the conversation. */
        @FormUrlEncoded
        @POST("chats/v1/harassment/report")
        fun reportHarassment(@Field("chat_id") chatId: String,
                             @Field("type") type: String): Call<ResponseBaseBean<Any?>?>
    }

    /** Reports the conversation as harassment; the answer is not read. */
    fun reportHarassment(conversationId: String?, type: String) {
        val call = RetrofitProvider.getInstanceForClass(Api::class.java)
            .reportHarassment(conversationId.orEmpty(), type)
        HttpLauncher.enqueue(call) { }
    }
}
