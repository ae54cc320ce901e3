/*
 * Loads one page of daily chat counts. The result goes to the view together with the page number
 * that was asked for, so the view can tell pages apart.
 */
package feature.app.client.mine.setting.presenter

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import cn.com.elradex.mine.commom.base.ChatCountBean
import com.daltavia.core.common.api.ResponseBaseBean
import feature.app.client.mine.setting.contract.ChatCountView
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class ChatCountPresenterImpl(private val view: ChatCountView) {

    interface Api {
        @GET("members/v1/chat_count")
        fun getChatCount(@Query("page") page: Int): Call<ResponseBaseBean<List<ChatCountBean>?>?>
    }

    fun loadChatCount(page: Int) {
        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(Api::class.java).getChatCount(page)) {
            onSuccess { _, list -> view.onChatCountLoaded(page, list) }
            // An error still answers for the same page, with a null list.
            onError { _, _ -> view.onChatCountLoaded(page, null) }
        }
    }
}
