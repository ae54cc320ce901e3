/*
 * Fetches the base info through HttpLauncher and hands its region list to the caller. load gives
 * true with the bean's region, which is null when the bean is null. It gives false with null on a
 * server error or a failed call.
 */
package app.module.login.register.core.data.repository

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import cn.com.elradex.login.captcha.bean.MineBaseInfoShowBean
import cn.com.elradex.login.captcha.bean.Region
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

/** The provinces (each with its cities) that the sign-up's location step offers, from the base info. */
class RegionsLoader {
    interface Api {
        @GET("members/v1/base_info_show")
        fun getBaseInfo(): Call<ResponseBaseBean<MineBaseInfoShowBean?>?>
    }

    fun load(callback: (success: Boolean, regions: List<Region>?) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(Api::class.java).getBaseInfo()) {
            onSuccess { _, bean -> callback(true, bean?.region) }
            onError { _, _ -> callback(false, null) }
            onFailure { _, _ -> callback(false, null) }
        }
    }
}
