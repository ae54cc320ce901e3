/*
 * Declares the Retrofit endpoints that submit an appeal and read its status. Each returns a Call
 * that the caller must execute or enqueue.
 */
package app.feature.appeal

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.Call
import com.cydanix.feature.appeal.bean.AppealStatusBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import okhttp3.MultipartBody

interface AppealApi {

    /**
     * Each element of medias becomes one part of the multipart body.
     */
    @POST("/v1/appeal/add")
    @Multipart
    fun addAppeal(@Part medias: ArrayList<MultipartBody.Part>): Call<ResponseBaseBean<ApiResult>>

    @GET("/v1/appeal/info")
    fun getAppealStatus(): Call<ResponseBaseBean<AppealStatusBean>>
}
