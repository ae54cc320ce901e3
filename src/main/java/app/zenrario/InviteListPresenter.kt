/*
 * Manages a user's intimacy-relation list: it loads the list, removes a close friend, and submits
 * requests to end a relation. `loadFriendList` fetches the list and passes it to the view together
 * with `maxNum`. `unbindFriend` later sends that stored `maxNum` back to the view. `onDissolution`
 * comes from `DissolutionCallback`, and its result is handled by the nested
 * `UnbindRelationCallback`, which can call `loadFriendList(true)` on this presenter to refresh the
 * list.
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
import app.event2.SourceEvent
import app.log6.LogFacade
import retrofit2.Call
import app.router.config.Router
import callback.DissolutionCallback
import callback.InviteCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.FriendListBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class InviteListPresenter(private var context: Context?, val view: InviteCallback?) : DissolutionCallback {
    /**
     * Stays 10 until the first successful list load, which overwrites it even when the response
     * gives null.
     */
    private var maxNum: Int? = 10

    override fun onDissolution(targetId: String, action: String, type: String, intimacyType: String, withByebyeGift: Boolean) {
        // Only `targetId` is quoted as a JSON string; `type`, `action` and the boolean are
        // inserted as they are, so `type` and `action` must already be valid JSON literals.
        // Example: `targetId` "42", `type` "1", `action` "2", `withByebyeGift` true gives
        // {"target_id":"42", "type":1,"with_byebye_gift":true, "action":2}.
        val bodyParams = "{\"target_id\":" + JSONObject.quote(targetId) + ", \"type\":" + type + ",\"with_byebye_gift\":" + withByebyeGift + ", \"action\":" + action + "}"
        val encodeRequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), bodyParams)

        // The callback keeps a reference to this presenter so a successful unbind can reload the
        // list.
        RetrofitProvider.getInstanceForClass(ApiService::class.java).cancelIntimacyRelation(requestBody = encodeRequestBody).enqueue(UnbindRelationCallback(withByebyeGift, this@InviteListPresenter, intimacyType))

    }

    /**
     * 拉取亲密关系列表
     */
    fun loadFriendList(isRefresh: Boolean) {
        // `isRefresh` is passed through unchanged on every outcome so the view can tell a reload
        // from an append; failures send false and a null list.
        RetrofitProvider.getInstanceForClass(ApiService::class.java).getFriends().enqueue(
            object : ResponseCallback<FriendListBean>() {
                override fun onSuccess(call: Call<ResponseBaseBean<FriendListBean>>, bean: FriendListBean?) {
                    maxNum = bean?.max_num

                    view?.notifyInviteList(true, isRefresh, bean?.list, maxNum, bean?.more_txt, bean?.more_url)
                }

                override fun onError(call: Call<ResponseBaseBean<FriendListBean>>, result: ApiResult?) {
                    view?.notifyInviteList(false, isRefresh, null)
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
                }

                override fun onFail(call: Call<ResponseBaseBean<FriendListBean>>, t: Throwable) {
                    view?.notifyInviteList(false, isRefresh, null)
                    ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
                }
            }
        )
    }

    /**
     * 解除上墙密友关系
     * */

    fun unbindFriend(targetId: String) {
        RetrofitProvider.getInstanceForClass(ApiService::class.java).unbindFriend(targetId).enqueue(object : ResponseCallback<Any>() {
            override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }

            override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }

            override fun onSuccess(call: Call<ResponseBaseBean<Any>>, response: Any?) {
                EventBusProxy.post(SourceEvent("unbind_close_friend"))
                // Sends the `maxNum` from the last successful load, or 10 if no load has succeeded
                // yet.
                view?.notifyUnbindFriend(targetId, maxNum)
            }
        })
    }

    /**
     * Declared as a nested class, not an inner one, so it reaches the presenter only through the
     * explicit `presenter` argument.
     */
    class UnbindRelationCallback(private val withByebyeGift: Boolean, private val presenter: InviteListPresenter, private val intimacyType: String) : ResponseCallback<Any>() {
        override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
            // For this one error code the route is opened first, and the standard error handling
            // still runs afterwards.
            if (result?.code == 501123) {
                    Router.navigate2("/show/remove/cp/time")
                }
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)

        }

        override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
            ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
        }

        override fun onSuccess(call: Call<ResponseBaseBean<Any>>, response: Any?) {
            LogFacade.info("InviteZenraRioListPresenter", "已申请解除上墙密友成功～")
            // Every success opens this route before the toast is shown.
            Router.buildRoute("/live/member/update_relation")
                .navigate()

            // Only the gift case reloads the list, as a refresh, and uses the completed-removal
            // toast; without the gift, only a request-submitted toast is shown and the list is
            // left as it is.
            if (withByebyeGift) {
                presenter.loadFriendList(true)
                ToastUtils.showToast("已解除${intimacyType}关系")
            } else {
                ToastUtils.showToast("已申请解除${intimacyType}关系")
            }
        }
    }

}
