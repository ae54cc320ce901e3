package app.location.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 获取客户端地理位置的接口。
 */
interface GeoLocationApi {

    /**
     * 以 [params] 请求客户端地理位置。
     */
    @POST("members/v1/geo_location")
    fun fetchGeoLocation(
        @Body params: Map<String, String>
    ): Call<ResponseBaseBean<ClientLocation>>
}
