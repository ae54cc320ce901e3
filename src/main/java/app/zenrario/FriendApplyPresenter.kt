/*
 * Pages through friend-apply notifications with an id cursor and sends or answers friend applies,
 * reporting to the nullable view. The lastId cursor is shared between loadApplyList calls. A
 * refresh resets it before the request, and only a successful non-empty page moves it forward, so
 * a failed load leaves it where it was and a retry asks for the same page. Both apply methods
 * handle outcomes alike: success reports the application's id with the requested status, code
 * 17000 opens the limit dialog, and other errors go to ApiErrorHandler.
 */
package app.zenrario

import android.content.Context
import api2.ApiService
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import callback.FriendApplyCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import com.daltavia.feature.moment.friend.bean.ApplyFriendResult
import retrofit2.Call
class FriendApplyPresenter(var context: Context?, var view: FriendApplyCallback?) {

    /**
     * Cursor sent with each list request; "0" asks for the first page.
     */
    private var lastId = "0"

    fun loadApplyList(isRefresh: Boolean, source: String?) {
        if (isRefresh) {
            lastId = "0"
        }
        val target = RetrofitProvider
            .getInstanceForClass(ApiService::class.java)
            .getApplyFriendNotifications(lastId, source)
        target.enqueue(object : ResponseCallback<List<ApplyFriendBean>>() {
            override fun onSuccess(call: Call<ResponseBaseBean<List<ApplyFriendBean>>>, data: List<ApplyFriendBean>?) {
                // The view gets the page before the cursor moves; a null or empty page leaves
                // lastId unchanged.
                view?.notifyApplyList(true, isRefresh, data?.toMutableList())
                // Example: a page whose items have ids 5, 9 and 12 sets lastId to 12, which the
                // next non-refresh load sends.
                if (data.isNullOrEmpty()) {
                    return
                }
                // 保存上一个ID
                lastId = data.last()?.id ?: "0"
            }

            override fun onError(call: Call<ResponseBaseBean<List<ApplyFriendBean>>>, error: ApiResult?) {
                view?.notifyApplyList(false, isRefresh, null)
            }

            override fun onFail(call: Call<ResponseBaseBean<List<ApplyFriendBean>>>, error: Throwable) {
                view?.notifyApplyList(false, isRefresh, null)
            }
        })
    }

    fun sendFriendApply(bean: ApplyFriendBean?, status: Int) {
        // Debug text; built but not logged
        "usr name = ${bean?.user?.nickname}, recommend name = ${bean?.recommend_user?.nickname}"
        // A null bean or missing user or recommender ids become empty strings and the request is
        // still sent, with status as a string and the constant 2.
        val target = RetrofitProvider
            .getInstanceForClass(ApiService::class.java)
            .applyFriendAndGetResult(bean?.user?.id.orEmpty(), status.toString(), bean?.recommend_user?.id.orEmpty(), 2)
        target.enqueue(object : ResponseCallback<ApplyFriendResult?>() {
            override fun onSuccess(call: Call<ResponseBaseBean<ApplyFriendResult?>>, data: ApplyFriendResult?) {
                // The returned ApplyFriendResult is ignored; the view is told the bean's own id
                // and the status that was requested.
                view?.notifyFriendStatusChanged(bean?.id, status)
            }

            override fun onError(call: Call<ResponseBaseBean<ApplyFriendResult?>>, error: ApiResult?) {
                if (error?.code == 17000) {
                    view?.showFriendLimitDialog(error.error, error.data?.jump_url)
                } else {
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, error)
                }
            }

            override fun onFail(call: Call<ResponseBaseBean<ApplyFriendResult?>>, error: Throwable) {
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, error)
            }
        })
    }

    /**
     * Sends only the applicant's user id and the status as an Int, through applyFriend rather than
     * applyFriendAndGetResult.
     */
    fun respondFriendApply(bean: ApplyFriendBean?, status: Int) {
        RetrofitProvider
            .getInstanceForClass(ApiService::class.java)
            .applyFriend(bean?.user?.id.orEmpty(), status)
            .enqueue(object : ResponseCallback<ApplyFriendResult>() {
                override fun onSuccess(call: Call<ResponseBaseBean<ApplyFriendResult>>, data: ApplyFriendResult?) {
                    view?.notifyFriendStatusChanged(bean?.id, status)
                }

                override fun onError(call: Call<ResponseBaseBean<ApplyFriendResult>>, error: ApiResult?) {
                    if (error?.code == 17000) {
                        view?.showFriendLimitDialog(error.error, error.data?.jump_url)
                    } else {
                        ApiErrorHandler.handleApiError(AppGlobals.appContext, error)
                    }
                }

                override fun onFail(call: Call<ResponseBaseBean<ApplyFriendResult>>, error: Throwable) {
                    ApiErrorHandler.showExceptionToast(AppGlobals.appContext, error)
                }
            })
    }
}
