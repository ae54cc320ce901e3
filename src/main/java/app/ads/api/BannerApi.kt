package app.ads.api

import com.cydanix.ads.bean.AdsBean
import com.daltavia.core.common.api.ResponseBaseBean
import app.network.ApiCall
import app.network.http.Get
import app.network.http.Query

/**
 * 廣告 Banner API
 */
interface BannerApi {

    /**
     * Without banner_type, so the server picks which banners to return.
     */
    @Get("/v1/activity/banner_list")
    fun getBanners(): ApiCall<ResponseBaseBean<AdsBean>>

    /**
     * Same endpoint; type is sent as the banner_type query parameter.
     */
    @Get("/v1/activity/banner_list")
    fun getBanners(@Query("banner_type") type: Int): ApiCall<ResponseBaseBean<AdsBean>>

}
