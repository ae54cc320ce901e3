package app.module.core.live.business.moment.presenter

import app.client.feature.live.business.api.request.FootApi
import app.common.request.ResponseCallback
import cn.com.elradex.live.businiss.bean.FootListBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/** Loads the first page of the friends' footprints for the footprint strip. */
class FootPrintsPresenter {
    /** [callback] gets true and the page, or false and null when the request failed. */
    fun loadFootPrints(callback: (Boolean, FootListBean?) -> Unit) {
        FootApi.getFootList(null, 1, 1, 0, object : ResponseCallback<FootListBean>() {
            override fun onSuccess(call: Call<ResponseBaseBean<FootListBean>>, data: FootListBean?) = callback(true, data)

            override fun onFail(call: Call<ResponseBaseBean<FootListBean>>, throwable: Throwable) = callback(false, null)

            override fun onError(call: Call<ResponseBaseBean<FootListBean>>, error: ApiResult?) = callback(false, null)
        })
    }
}
