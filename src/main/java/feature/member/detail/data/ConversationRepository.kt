/*
 * Asks the server whether a conversation with a member exists. Success gives the callback true
 * with the bean (which may be null); an error or failure gives false with null.
 */
package feature.member.detail.data

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import cn.com.elradex.member_detail.bean.QueryConversationBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Whether the user has a conversation with a member, and its id. */
class ConversationRepository {
    interface Api {
        @GET("chats/v1/query_chat")
        fun queryConversation(@Query("target_id") targetId: String?): Call<ResponseBaseBean<QueryConversationBean?>?>
    }

    fun queryConversation(memberId: String?, callback: (Boolean, QueryConversationBean?) -> Unit) {
        // The extra false argument is passed to HttpLauncher.enqueue as it stands.
        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(Api::class.java).queryConversation(memberId), false) {
            onSuccess { _, bean -> callback(true, bean) }
            onError { _, _ -> callback(false, null) }
            onFailure { _, _ -> callback(false, null) }
        }
    }
}
