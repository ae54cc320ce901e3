/*
 * Loads pages of follow-me entries and sends follow requests through the ApiService Retrofit
 * client, reporting outcomes to the nullable view. Both calls run asynchronously through
 * ResponseCallback. List results, good or bad, always reach notifyApplyList, while follow errors
 * go to ApiErrorHandler with the app context instead of the view.
 */
package app.zenrario

import android.content.Context
import api2.ApiService
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.pay.PayModule2
import callback.FollowStatusCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.friend.bean.FollowMeBean
import retrofit2.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class FollowApplyPresenter(var context: Context?, var view: FollowStatusCallback?) {

  private val tag = "NewFollowApplyFriendPresenter"

  /**
   * The page number goes to the server as given; this presenter keeps no paging state, so the
   * caller tracks which page to ask for.
   */
  fun loadFollowMeList(isRefresh: Boolean, page: Int) {
    val target = RetrofitProvider
        .getInstanceForClass(ApiService::class.java)
        .getFollowMeList(page)
    target.enqueue(object : ResponseCallback<List<FollowMeBean>>() {
      override fun onSuccess(call: Call<ResponseBaseBean<List<FollowMeBean>>>, data: List<FollowMeBean>?) {
        view?.notifyApplyList(true, isRefresh, data?.toMutableList())
      }

      // Server errors and transport failures both end in the same false result with a null list,
      // so the view cannot tell them apart.
      override fun onError(call: Call<ResponseBaseBean<List<FollowMeBean>>>, error: ApiResult?) {
        view?.notifyApplyList(false, isRefresh, null)
      }

      override fun onFail(call: Call<ResponseBaseBean<List<FollowMeBean>>>, error: Throwable) {
        view?.notifyApplyList(false, isRefresh, null)
      }
    })
  }

  fun applyFollow(targetId: String?, type: Int?) {
    if (targetId.isNullOrBlank()) {
      ToastUtils.showToast("操作失败，未获取到对方信息！")
      PayModule2.logger.e(tag, "applyFollow failed, targetId id empty,return!")
      return
    }
    // JSONObject.quote adds the quotes and escapes targetId, while type is inserted raw, so
    // targetId abc with type 1 gives {"target_id":"abc", "type":1} and a null type writes JSON
    // null.
    val json = "{\"target_id\":${JSONObject.quote(targetId)}, \"type\":$type}"
    val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    val target = RetrofitProvider.getInstanceForClass(ApiService::class.java)
        .follow(requestBody)
    target.enqueue(object : ResponseCallback<Int>() {
      override fun onSuccess(call: Call<ResponseBaseBean<Int>>, data: Int?) {
        // The Int returned by the server is passed on as the new follow status and may be null.
        view?.notifyFollowStatusChanged(targetId, data)
      }

      override fun onError(call: Call<ResponseBaseBean<Int>>, error: ApiResult?) {
        ApiErrorHandler.handleApiError(AppGlobals.appContext, error)
      }

      override fun onFail(call: Call<ResponseBaseBean<Int>>, error: Throwable) {
        ApiErrorHandler.showExceptionToast(AppGlobals.appContext, error)
      }
    })
  }
}
