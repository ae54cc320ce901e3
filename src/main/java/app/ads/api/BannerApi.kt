/*
 * Retrofit declarations that fetch the activity banner list, either unfiltered or filtered by the
 * banner_type query parameter.
 */
package app.ads.api

import com.cydanix.ads.bean.AdsBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
/**
 * 廣告 Banner API
 */
interface BannerApi {

    @GET("/v1/activity/banner_list")
    fun getBanners(): Call<ResponseBaseBean<AdsBean>>

    @GET("/v1/activity/banner_list")
    fun getBanners(@Query("banner_type") type: Int): Call<ResponseBaseBean<AdsBean>>

}
