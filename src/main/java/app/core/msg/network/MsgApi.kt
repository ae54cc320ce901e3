package app.core.msg.network

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Chat requests that the message rows make themselves. */
interface MsgApi {
    /** Tells the server the chat's time ran out. */
    @FormUrlEncoded
    @POST("chats/v1/chat_end")
    fun chatEnd(@Field("chat_id") chatId: String?): Call<ResponseBaseBean<Any?>?>

    /** Accepts the small safflower (小红花) sent in message msg_id of conversation chat_id. */
    @FormUrlEncoded
    @POST("chats/v1/small_safflower/accept")
    fun acceptSmallSafflower(@Field("msg_id") msgId: String?,
                             @Field("chat_id") chatId: String?): Call<ResponseBaseBean<Any?>?>
}
