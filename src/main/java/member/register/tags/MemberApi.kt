/*
 * Declares the Retrofit endpoints for registration tags, tag editing, recommended members and
 * following. Three of them return AbstractCall, while follow returns a plain Retrofit Call of
 * ResponseBaseBean.
 */
package member.register.tags

import app.network.adapter.AbstractCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.Call
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.RequestBody

interface MemberApi {

    @GET("members/v1/new_register_tags")
    fun fetchRegisterTags(): AbstractCall<List<UserTagGroup>>

    /**
     * Each id is sent as its own tag_id[] field, so [3, 7] becomes two tag_id[] entries.
     */
    @FormUrlEncoded
    @POST("/members/v1/edit_members_tags")
    fun editMemberTags(@Field("tag_id[]") ids: List<Int>): AbstractCall<Any>

    @GET("members/v1/new_register_member_recom")
    fun fetchRecommendMembers(): AbstractCall<List<RegisterRecomMember>>

    /**
     * The caller builds the RequestBody, including its content type.
     */
    @POST("/members/v1/relations/follow")
    fun follow(@Body body: RequestBody): Call<ResponseBaseBean<Int>>
}
