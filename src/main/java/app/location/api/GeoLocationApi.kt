package app.location.api

import com.cydanix.feature.common.bean.bean.ClientLocation
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
import nethttp.Body2
import nethttp.PostRequest

/**
 * 获取客户端地理位置的接口。
 */
interface GeoLocationApi {

    /**
     * 以 [params] 请求客户端地理位置。
     */
    @PostRequest("members/v1/geo_location")
    fun fetchGeoLocation(
        @Body2 params: Map<String, String>
    ): ApiCall<ResponseBaseBean<ClientLocation>>
}
