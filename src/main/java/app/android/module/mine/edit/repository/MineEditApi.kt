/*
 * Declares the Retrofit endpoints of the edit-profile pages. The paths have no leading slash, so
 * they resolve relative to the path of the base URL.
 */
package app.android.module.mine.edit.repository

import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.bean.MineProfessionBean
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Server calls of the edit-profile pages. */
interface MineEditApi {
    @POST("members/v1/update_info")
    fun updateInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBaseBean<Any>>

    @POST("members/v1/verify_edu_school")
    fun verifyEduSchool(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBaseBean<VeryEduSchoolResultBean>>

    @GET("members/v1/search_school")
    fun searchSchool(@Query("keyword") keyword: String?): Call<ResponseBaseBean<ArrayList<MineSchoolListBean>>>

    @GET("members/v1/search_profession")
    fun searchProfession(@Query("keyword") keyword: String?): Call<ResponseBaseBean<MineProfessionBean>>
}
