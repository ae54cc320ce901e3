package league.push.api

import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.daltavia.core.common.api.ResponseBaseBean

import java.util.ArrayList

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.MultipartBody

/**
 * 联盟反馈接口
 */
interface LeaguePushApi {
    //联盟反馈提交接口
    @POST("v1/anchor/league/push/add")
    @Multipart
    fun addPush(
        @Query("title") title: String,
        @Query("content") content: String,
        @Query("target") target: String,
        @Part part: ArrayList<MultipartBody.Part>
    ): Call<ResponseBaseBean<Any>>

    //联盟反馈列表
    @GET("v1/anchor/league/push/list")
    fun listPush(
        @Query("page") page: Int,//页码
    ): Call<ResponseBaseBean<List<LeagueFormBean>>>

    //联盟反馈详情
    @GET("v1/anchor/league/push/detail")
    fun getPushDetail(
        @Query("rowid") rowid: Int?,//提交记录 id
    ): Call<ResponseBaseBean<LeagueFormDetail>>

    //联盟反馈处理接口
    @FormUrlEncoded
    @POST("v1/anchor/league/push/audit")
    fun auditPush(
        @Field("rowid") rowid: Int?,//提交记录 id
        @Field("status") status: Int?,//处理标记
    ): Call<ResponseBaseBean<Any>>


}
