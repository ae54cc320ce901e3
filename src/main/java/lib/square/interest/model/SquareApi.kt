/*
 * Retrofit declarations for the square's interest requests, each reply wrapped in ResponseBaseBean
 * and run by SquareRepository.
 */
package lib.square.interest.model

import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_common.bean.InterestUpdateRequestBody
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The square's interest requests. */
interface SquareApi {
    /**
     * The body is sent as JSON-less payload by the converter in use; SquareRepository reads only
     * whether the call succeeded.
     */
    @POST("/square/v1/interest/add")
    fun updateInterest(@Body body: InterestUpdateRequestBody): Call<ResponseBaseBean<Any?>>

    @GET("/square/v1/interest/members")
    fun getTagMembers(@Query("tag_id") tagId: String, @Query("page") page: Int): Call<ResponseBaseBean<List<BaseMemberBean>>>

    /**
     * A null typeId leaves the type_id parameter out of the query.
     */
    @GET("/square/v1/interest/tags")
    fun getInterestTags(@Query("type_id") typeId: String?, @Query("page") page: Int): Call<ResponseBaseBean<List<Tag>>>
}
