/*
 * Connects the three outcome hooks of a CP gift package request to one two-argument callback. The
 * success hook caches the returned package under the current user id and then reports true with
 * the data. The setOnError hook receives an ApiResult and the setOnFailure hook receives a
 * Throwable, and both report false with null. The cache write comes before the callback, so code
 * that reacts to the callback can already read the cached value.
 */
package com.cydanix.zalvonor

import app.common.request.ResponseCallbacks
import app.session.AuthSession
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class CpGiftRequestBuilder(
    private val callback: Function2<Boolean, ActivityCPGiftPackageBean?, Unit>
) : Function1<ResponseCallbacks<ActivityCPGiftPackageBean>, Unit> {

    override fun invoke(request: ResponseCallbacks<ActivityCPGiftPackageBean>) {
        // Each hook gets its own wrapper around the same callback instance.
        request.setOnSuccess(CpGiftSuccessCallback(callback))
        request.setOnError(CpGiftFailureCallback(callback))
        request.setOnFailure(CpGiftErrorCallback(callback))
    }

    /** CP礼包请求成功回调 */
    class CpGiftSuccessCallback(
        private val callback: Function2<Boolean, ActivityCPGiftPackageBean?, Unit>
    ) : Function2<Call<ResponseBaseBean<ActivityCPGiftPackageBean>>, ActivityCPGiftPackageBean?, Unit> {

        override fun invoke(
            call: Call<ResponseBaseBean<ActivityCPGiftPackageBean>>,
            data: ActivityCPGiftPackageBean?
        ) {
            ZalvonorModule.cpGiftPackageCache.put(AuthSession.getUserId() ?: "", data)
            callback.invoke(true, data)
        }
    }

    /** CP礼包请求失败回调 */
    class CpGiftFailureCallback(
        private val callback: Function2<Boolean, ActivityCPGiftPackageBean?, Unit>
    ) : Function2<Call<ResponseBaseBean<ActivityCPGiftPackageBean>>, ApiResult?, Unit> {

        override fun invoke(
            call: Call<ResponseBaseBean<ActivityCPGiftPackageBean>>,
            result: ApiResult?
        ) {
            // The ApiResult is ignored, so callers cannot tell this failure apart from a thrown
            // error.
            callback.invoke(false, null)
        }
    }

    /** CP礼包请求异常回调 */
    class CpGiftErrorCallback(
        private val callback: Function2<Boolean, ActivityCPGiftPackageBean?, Unit>
    ) : Function2<Call<ResponseBaseBean<ActivityCPGiftPackageBean>>, Throwable?, Unit> {

        override fun invoke(
            call: Call<ResponseBaseBean<ActivityCPGiftPackageBean>>,
            error: Throwable?
        ) {
            callback.invoke(false, null)
        }
    }
}
