/*
 * Declares Retrofit endpoints for guard data: a GET ranking query and a form-encoded POST status
 * update, each returning a ResponseBaseBean-wrapped list of GuardWallBean.
 */
package guard

import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface GuardApi {
    /**
     * Retrofit leaves out query and form parameters whose value is null, so a null showType, page,
     * isSetVal or status is simply not sent.
     */
    @GET("member-asset/v1/guard_rank")
    fun getGuardRank(
            @Query("target_id") targetId: String,
            @Query("show_type") showType: Int?,
            @Query("page") page: Int?
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean>>>

    /**
     * Unlike getGuardRank, this adds FormUrlEncoded and tags arguments with Field; both return the
     * same wrapped list type.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/guard_status")
    fun getGuardStatus(@Field("target_id") targetId: String,
                       @Field("is_set_val") isSetVal: Boolean?,
                       @Field("status") status: Int?): Call<ResponseBaseBean<ArrayList<GuardWallBean>>>
}
