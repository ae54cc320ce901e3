/*
 * Sends a red flower to a member by posting their id, then hands the returned GiftSend to the
 * caller. A null member or id sends nothing; a null payload calls nothing.
 */
package feature.main.module.home.helper

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import cn.com.elradex.member.bean.GiftSend
import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The home card's flower: sends one to the card's member and hands on the conversation it opened. */
class LabelHelper {
    /**
     * Form-encoded POST; target_id is the receiving member's id.
     */
    interface Api {
        @FormUrlEncoded
        @POST("chats/v1/red_flower")
        fun sendFlower(@Field("target_id") targetId: String?): Call<ResponseBaseBean<GiftSend?>?>
    }

    fun sendGift(member: Member?, onSent: (GiftSend) -> Unit) {
        val id = member?.id ?: return
        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(Api::class.java).sendFlower(id)) {
            // Failures have no handler, so onSent is simply never called.
            onSuccess { _, gift -> gift?.let(onSent) }
        }
    }
}
