/*
 * Loads intimacy application lists and sends actions on applications to the server, reporting
 * results through observable fields. Two loaders share one list endpoint but feed different
 * fields: fetchApplyListByAction always asks for page 1, marks the first entry for highlighting
 * and posts to friendApplyList, while fetchApplyListPage posts a page unchanged to applyList. The
 * three action methods each build a JSON body by hand and post an IntimacyApplyOperate with the
 * target and action once the server accepts it. Failures in the Rx-based calls show a toast and
 * post to errorResult; operateApply reports failures only through ApiErrorHandler.
 */
package com.daltavia.business.moment.viewmodel

import androidx.lifecycle.ViewModel
import api.MomentApi
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.daltavia.business.moment.bean.IntimacyApplyOperate
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import app.common3.AppGlobals
import app.common3.ToastUtils
import io.reactivex.disposables.Disposable
import app.event.bus.EventBusProxy
import retrofit2.Call
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import api2.ApiService

class MemberIntimacyApplyViewModel : ViewModel() {

    /**
     * Filled only by fetchApplyListByAction, after the first entry's showHighlight flag has been
     * set or cleared.
     */
    val friendApplyList = WrapLivedata<ArrayList<IntimacyFriendApplyBean>>()

    /**
     * Filled by fetchApplyListPage; entries arrive as the server sent them, with no highlight
     * handling.
     */
    val applyList = WrapLivedata<ArrayList<IntimacyFriendApplyBean>>()

    /**
     * Set after a successful action from operateApply, respondApply or operateCpApply; the type
     * and apply id that were sent are not part of the posted value.
     */
    var operateResult = WrapLivedata<IntimacyApplyOperate>()

    /**
     * A bare signal: each failure posts a new Any(), so observers learn only that some request
     * failed, while the message has already been shown as a toast.
     */
    val errorResult = WrapLivedata<Any>()

    /**
     * A null jumpId is sent as 0. On a non-success response applyList keeps its previous value and
     * only errorResult fires.
     */
    fun fetchApplyListPage(action: Int, pageNum: Int, jumpId: Int? = 0) {
        RetrofitProvider.getInstanceForClass(MomentApi::class.java).getIntimacyApplyList(action, pageNum, jumpId ?: 0)
            .observeOn(mainThread()).subscribe(object : Observer<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> {
                // Runs on the main thread because of observeOn above, so the toast can be shown
                // directly.
                override fun onNext(response: ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>) {
                    if (!response.isSuccess) {
                        ToastUtils.showToast(response.error)
                        errorResult.postValue(Any())
                        return
                    }
                    applyList.postValue(response.data)
                }

                override fun onError(error: Throwable) {
                    ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                    errorResult.postValue(Any())
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Only the first list entry is examined. With a non-zero jumpId it is flagged when its id
     * matches, e.g. jumpId 57 and first id 57 gives true, while a first id of 12 leaves the flag
     * as the server sent it; a null or 0 jumpId always clears it.
     */
    private fun updateShowHighlight(firstIntimacyFriendApply: IntimacyFriendApplyBean?, jumpId: Int?) {
        if (firstIntimacyFriendApply == null) return
        if (jumpId != null && jumpId != 0) {
            if (jumpId == firstIntimacyFriendApply.id) firstIntimacyFriendApply.showHighlight = true
        } else {
            firstIntimacyFriendApply.showHighlight = false
        }
    }

    /**
     * 我的申请列表/发起申请 操作
     */
    fun operateApply(targetId: String, action: Int, type: Int, applyId: Int?) {
        // Built by string template: only targetId is escaped, through JSONObject.quote, and a null
        // applyId becomes 0. For example targetId "u1", type 3, action 2 and no applyId give
        // {"target_id":"u1", "type":3, "action":2, "apply_id":0}.
        val requestString = "{\"target_id\":${JSONObject.quote(targetId)}, \"type\":$type, \"action\":$action, \"apply_id\":${if (applyId == null) 0 else applyId}}"
        val requestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestString)
        val apiService = RetrofitProvider.getInstanceForClass(ApiService::class.java)
        apiService.cancelIntimacyRelation(requestBody).enqueue(object : ResponseCallback<Any>() {
            // Unlike the Rx-based methods, neither failure path here posts to errorResult, so
            // observers waiting on it are not notified.
            override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            }

            override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }

            // Posts the same targetId and action that were sent; the response body is not read.
            override fun onSuccess(call: Call<ResponseBaseBean<Any>>, body: Any?) {
                operateResult.postValue(IntimacyApplyOperate(targetId = targetId, operate = action))
            }
        })
    }

    /**
     * 好友申请列表 操作
     */
    fun respondApply(targetId: String?, action: Int, applyId: Int?) {
        // Same body layout as operateApply but without a type field, and sent through the Rx path
        // so failures reach errorResult.
        val requestString = "{\"target_id\":${JSONObject.quote(targetId)}, \"action\":$action, \"apply_id\":${if (applyId == null) 0 else applyId}}"
        val requestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestString)
        RetrofitProvider.getInstanceForClass(MomentApi::class.java).handHold(requestBody).observeOn(mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any?>> {
                override fun onNext(response: ResponseBaseBean<Any?>) {
                    if (!response.isSuccess) {
                        ToastUtils.showToast(response.error)
                        errorResult.postValue(Any())
                        return
                    }

                    operateResult.postValue(IntimacyApplyOperate(targetId = targetId, operate = action))
                }

                override fun onError(error: Throwable) {
                    ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                    errorResult.postValue(Any())
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * CP申请 操作
     */
    fun operateCpApply(targetId: String?, action: Int, type: Int, applyId: Int?) {
        // Carries type like operateApply, but goes to applyIntimacy through the Rx path, so
        // failures reach errorResult.
        val requestString = "{\"target_id\":${JSONObject.quote(targetId)}, \"action\":$action, \"type\":$type," +
                "\"apply_id\":${if (applyId == null) 0 else applyId}}"
        val requestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestString)
        RetrofitProvider.getInstanceForClass(MomentApi::class.java).applyIntimacy(requestBody).observeOn(mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any?>> {
                override fun onNext(response: ResponseBaseBean<Any?>) {
                    if (!response.isSuccess) {
                        ToastUtils.showToast(response.error)
                        errorResult.postValue(Any())
                        return
                    }

                    operateResult.postValue(IntimacyApplyOperate(targetId = targetId, operate = action))
                    // Only actions 2 and 3 post ZalvonorDialogSendCpEvent, with openFlag true for
                    // 2 and false for 3. Other actions only update operateResult.
                    if (action == 2 || action == 3) {
                        // The event's own action field is fixed at 1 whichever request action
                        // triggered it; only hasAccept tells 2 from 3.
                        EventBusProxy.post(ZalvonorDialogSendCpEvent(action = 1, hasAccept = action == 2, targetId = targetId))
                    }
                }

                override fun onError(error: Throwable) {
                    ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                    errorResult.postValue(Any())
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 分action 获取好友申请列表
     */
    fun fetchApplyListByAction(action: Int, initId: Int? = 0) {
        // Always requests page 1 with a null initId sent as 0; updateShowHighlight treats null and
        // 0 alike, clearing the first entry's flag.
        RetrofitProvider.getInstanceForClass(MomentApi::class.java).getIntimacyApplyList(action, 1, initId
                ?: 0).observeOn(mainThread()).subscribe(object : Observer<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> {
                    override fun onNext(response: ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>) {
                        if (!response.isSuccess) {
                            ToastUtils.showToast(response.error)
                            errorResult.postValue(Any())
                            return
                        }
                        // Marking happens before the post so observers receive the list with the
                        // flag already applied; getOrNull copes with a null or empty list by
                        // skipping the marking.
                        updateShowHighlight(firstIntimacyFriendApply = response.data?.getOrNull(0), initId)
                        friendApplyList.postValue(response.data)
                    }

                    override fun onError(error: Throwable) {
                        ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, error))
                        errorResult.postValue(Any())
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onComplete() {

                    }

                })
    }
}
