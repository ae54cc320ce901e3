/*
 * Declares Retrofit endpoints for member relations: paging the block list, blocking or unblocking
 * a member, and reporting an invite code. The first two return AbstractCall, while the invite
 * report returns a plain Retrofit Call of ResponseBaseBean.
 */
package app.member.relation

import app.network.adapter.AbstractCall
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.quararo.cydanix.dranolor.common.bean.MemberWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberRelationApi {
    /**
     * 获取拉黑用户列表
     */
    @GET("members/v1/relations/block_list")
    fun fetchBlockList(@Query("page") page: Int): AbstractCall<List<BlockMemberWrapper>>

    /**
     * 解除或拉黑对方
     * @param action 操作类型
     * @param targetId 对方id
     */
    @FormUrlEncoded
    @POST("members/v1/relations/block")
    fun blockMember(@Field("action") action: String, @Field("member_id") targetId: String): AbstractCall<Any?>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL's path. All three fields are sent form-encoded.
     */
    @FormUrlEncoded
    @POST("/members/v1/outer/report")
    fun reportInvite(
        @Field("invite_code") code: String,
        @Field("source") source: Int,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<MemberWrapper>>
}
