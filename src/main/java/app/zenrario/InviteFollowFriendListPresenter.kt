/*
 * Loads two paged friend lists and sends follow requests, reporting every result to the
 * FollowCallback view. Both list loaders enqueue a Retrofit call and answer through
 * notifyFollowList with a success flag, the caller's showLoading value, and either a list or null.
 * A successful follow is not sent straight to the view: it is posted as a FollowChangeEvent and
 * returns through onFollowStateChanged, which receives it because init registers the presenter
 * with the event bus. The registration lasts until unregisterEventBus is called.
 */
package app.zenrario

import android.content.Context
import api2.ApiService
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import event2.FollowChangeEvent
import app.pay.PayModule2
import callback.FollowCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.FriendFollow
import com.daltavia.feature.moment.common.bean.FriendFollowList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call

class InviteFollowFriendListPresenter(var context: Context?, var view: FollowCallback?) {
    private val TAG = "InviteFollowFriendListPresenter"

    init {
        // 注册 eventBus
        EventBusProxy.register(this)
    }

    /**
     * 获取我的关注列表
     */
    fun loadFollowList(showLoading: Boolean, page: Int) {
        val call = RetrofitProvider.getInstanceForClass(ApiService::class.java)
                .getFollowList(page)

        call.enqueue(object : ResponseCallback<FriendFollowList>() {
            override fun onSuccess(call: Call<ResponseBaseBean<FriendFollowList>>, data: FriendFollowList?) {
                // The list is copied into a mutable list. A null body or null list reaches the
                // view as null while the success flag is still true.
                view?.notifyFollowList(true, showLoading, data?.list?.toMutableList<FriendFollow?>())
            }

            override fun onError(call: Call<ResponseBaseBean<FriendFollowList>>, result: ApiResult?) {
                // Both failure paths report false and a null list first, then pass the result or
                // exception to ApiErrorHandler.
                view?.notifyFollowList(false, showLoading, null)
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }

            override fun onFail(call: Call<ResponseBaseBean<FriendFollowList>>, t: Throwable) {
                view?.notifyFollowList(false, showLoading, null)
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }
        })
    }

    /**
     * 获取关注我的列表
     */
    fun loadFanList(showLoading: Boolean, page: Int) {
        val call = RetrofitProvider.getInstanceForClass(ApiService::class.java)
                .getFollowedList(page)

        call.enqueue(object : ResponseCallback<FriendFollowList>() {
            override fun onSuccess(call: Call<ResponseBaseBean<FriendFollowList>>, data: FriendFollowList?) {
                // Handled the same way as loadFollowList; only the endpoint differs
                // (getFollowedList instead of getFollowList).
                view?.notifyFollowList(true, showLoading, data?.list?.toMutableList<FriendFollow?>())
            }

            override fun onError(call: Call<ResponseBaseBean<FriendFollowList>>, result: ApiResult?) {
                view?.notifyFollowList(false, showLoading, null)
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }

            override fun onFail(call: Call<ResponseBaseBean<FriendFollowList>>, t: Throwable) {
                view?.notifyFollowList(false, showLoading, null)
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }
        })
    }

    fun unregisterEventBus() {
        EventBusProxy.unregister(this)
    }

    fun applyFollow(id: String?, type: String?) {
        // A null or whitespace-only id stops here with a toast and a log entry, so no request is
        // sent.
        if (id == null || id.isBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            PayModule2.logger.e(TAG, "applyFollow failed, targetId id empty,return!")
            return
        }

        // 封装请求 json
        val tempJson = "{\"target_id\":%s, \"type\":%s}"
        // JSONObject.quote quotes and escapes the id, but type is inserted as raw text, so it must
        // already be a JSON literal. For example, id "u1" and type "1" give {"target_id":"u1",
        // "type":1}, and a null type is written as null.
        val json = String.format(tempJson, JSONObject.quote(id), type)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)

        val apiService = RetrofitProvider.getInstanceForClass(ApiService::class.java)
        // 请求 api 关注好友
        apiService.follow(body).enqueue(object : ResponseCallback<Int>() {
            override fun onSuccess(call: Call<ResponseBaseBean<Int>>, data: Int?) {
                // The returned Int is ignored; the event carries the id and type that were sent.
                EventBusProxy.post(FollowChangeEvent(id, type))
            }

            override fun onError(call: Call<ResponseBaseBean<Int>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }

            override fun onFail(call: Call<ResponseBaseBean<Int>>, t: Throwable) {
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }

        })
    }

    /**
     * Runs on the main thread for every FollowChangeEvent delivered while the presenter is
     * registered, including events it did not post. A null event sends null id and type to the
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStateChanged(event: FollowChangeEvent?) {
        view?.notifyOpFollowFriend(event?.targetId, event?.type)
    }
}
