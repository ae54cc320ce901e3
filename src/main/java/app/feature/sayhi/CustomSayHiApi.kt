package app.feature.sayhi

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface CustomSayHiApi {

    @GET("/v1/match/custom_msg")
    fun fetchCustomSayHiSettings(): Call<ResponseBaseBean<CustomSayHiSettingBean>>

    /**
     * This shares its path with fetchCustomSayHiSettings; only the HTTP method differs. Each field
     * is a separate named part; a null part is left out of the request.
     */
    @POST("/v1/match/custom_msg")
    @Multipart
    fun updateCustomSayHi(
        @Part("msg_type") msgType: RequestBody?,
        @Part("status") status: RequestBody,
        @Part("text") text: RequestBody?,
        @Part("target_sex") targetSex: RequestBody?,
        @Part("category") category: RequestBody?,
        @Part file: MultipartBody.Part?,
    ): Call<ResponseBaseBean<Any?>>
}
