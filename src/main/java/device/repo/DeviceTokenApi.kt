package device.repo

import app.api2.ApiCall
import com.obrovan.rs.device.repo.bean.DeviceTokenResp
import retrofit2.http.FormUrlEncoded as Post
import retrofit2.http.POST as PostRequest
import retrofit2.http.Field as Query2
/**
 * Both calls send every value as query parameters on a POST and return DeviceTokenResp, whose umid
 * the service reads.
 */
interface DeviceTokenApi {
    @Post
    @PostRequest("/risk/v1/fetch_umid")
    fun fetchUmid(
        @Query2("device_token") deviceToken: String,
        @Query2("uuid") uuid: String,
        @Query2("supplier") supplier: String,
    ): ApiCall<DeviceTokenResp>

    @Post
    @PostRequest("/risk/v1/device_report")
    fun reportDevice(
        @Query2("device_token") deviceToken: String,
        @Query2("action") action: String,
        @Query2("uuid") uuid: String,
        @Query2("supplier") supplier: String,
    ): ApiCall<DeviceTokenResp>
}
