/*
 * Declares two form-encoded POST endpoints for device tokens; both send the token, uuid and
 * supplier as form fields and return an ApiCall wrapping DeviceTokenResp.
 */
package device.repo

import app.api2.ApiCall
import com.obrovan.rs.device.repo.bean.DeviceTokenResp
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
interface DeviceTokenApi {
    @FormUrlEncoded
    @POST("/risk/v1/fetch_umid")
    fun fetchUmid(
        @Field("device_token") deviceToken: String,
        @Field("uuid") uuid: String,
        @Field("supplier") supplier: String,
    ): ApiCall<DeviceTokenResp>

    /**
     * Returns the same reply type as fetchUmid but also sends an action field.
     */
    @FormUrlEncoded
    @POST("/risk/v1/device_report")
    fun reportDevice(
        @Field("device_token") deviceToken: String,
        @Field("action") action: String,
        @Field("uuid") uuid: String,
        @Field("supplier") supplier: String,
    ): ApiCall<DeviceTokenResp>
}
