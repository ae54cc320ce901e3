/*
 * Pages through the close-friend moment feed and sends likes. `refreshCloseFriends` uses the
 * shared `page` counter and an anchor moment id to request the next page, then passes each
 * response to the view. On a refresh, it compares the first moment returned with the stored
 * `moment` field. When that first moment differs, it posts a refresh event. `likeMoment` sends a
 * like and passes the updated moment to the view.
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
import retrofit2.Call
import callback.MomentCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment

class MomentPresenter(private var context: Context?, val view: MomentCallback?) {
    /**
     * Reset to 1 on refresh, and advanced only after a page that contains moments.
     */
    private var page = 1

    private var moment: Moment? = null

    fun refreshCloseFriends(refresh: Boolean, moment: Moment?) {
        if (refresh) {
            this.page = 1
        }

        // Example: refresh false, `page` 3 and an anchor with id "m9" give "m9"; a refresh or a
        // null anchor gives "0".
        val id: String = if (page == 1 || moment == null) "0" else moment.moment_id

        RetrofitProvider.getInstanceForClass(ApiService::class.java)
            .getMomentsList(
                category = "close_friend",
                moment_id = id,
                tag_id = "0",
                page = page
            )
            .enqueue(object : ResponseCallback<RecommendMoment>() {
                override fun onSuccess(call: Call<ResponseBaseBean<RecommendMoment>>, moment: RecommendMoment?) {
                    // The view is notified before `page` moves on; the callback parameter here
                    // shadows the presenter's `moment` field.
                    view?.notifyMomentsChanged(true, refresh, moment)

                    val list = moment?.moment_list
                    // An empty page does not advance the counter, so the next call asks for the
                    // same page again.
                    if (!list.isNullOrEmpty()) {
                        page++
                    }

                    if (refresh) {
                        // On a refresh, the head becomes null when the list is empty or missing.
                        val newMoment = if (moment?.moment_list.isNullOrEmpty() || moment == null) {
                            null
                        } else {
                            moment.moment_list?.firstOrNull()
                        }

                        // Comparing ids catches any change, including null to a first item. For
                        // example, a first refresh that returns moments posts the event, while an
                        // empty refresh with a stored null head posts nothing.
                        if (this@MomentPresenter.moment?.moment_id != newMoment?.moment_id) {

                            EventBusProxy.post(SourceEvent("refresh_close_friend_list"))

                            this@MomentPresenter.moment = newMoment
                        }
                    }
                }

                override fun onError(call: Call<ResponseBaseBean<RecommendMoment>>, result: ApiResult?) {
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
                    view?.notifyMomentsChanged(false, refresh, null)
                }

                override fun onFail(call: Call<ResponseBaseBean<RecommendMoment>>, t: Throwable) {
                    val message = ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, t, "请求失败")
                    // A toast is shown only for a non-empty message, but the view is told about
                    // the failure either way.
                    if (!message.isNullOrEmpty()) {
                        ToastUtils.showToast(message)
                    }
                    view?.notifyMomentsChanged(false, refresh, null)
                }

            })
    }

    fun likeMoment(moment: Moment?) {
        // A moment without an id cannot be addressed, so nothing is sent.
        val momentId = moment?.moment_id ?: return
        // If the service returns null, nothing is enqueued and no callback runs.
        RetrofitProvider.getInstanceForClass(ApiService::class.java).likeMoment(momentId, operate = "like", RecomContext = "")
            ?.enqueue(object : ResponseCallback<Moment>() {
                override fun onSuccess(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
                    view?.onMomentPraised(moment)
                }

                // Failures only show an error; the view receives no notice that the like failed.
                override fun onError(call: Call<ResponseBaseBean<Moment>>, result: ApiResult?) {
                    ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
                }

                override fun onFail(call: Call<ResponseBaseBean<Moment>>, t: Throwable) {
                    val message = ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, t, "请求失败")
                    if (!message.isNullOrEmpty()) {
                        ToastUtils.showToast(message)
                    }
                }
            })
    }
}
