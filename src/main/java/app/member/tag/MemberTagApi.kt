/*
 * Declares Retrofit endpoints for member profile tags and cards: fetching tags for a gender,
 * fetching tag subsets, and posting profile or intimacy card updates as request bodies, each
 * returning an AbstractCall. Only the tags-by-type path starts with a slash, so Retrofit resolves
 * it from the host root.
 */
package app.member.tag

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.member.ttcard.bean.TtCardRequestBody
import com.cydanix.member.ttcard.bean.TtFirstTagWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberTagApi {
    /**
     * 用户资料标签
     *
     * @param gender 性别
     */
    @GET("/members/v1/tags_by_type")
    fun fetchTagsByType(@Query("sex") gender: Int): AbstractCall<List<TtCardBean>>

    /**
     * 修改用户资料
     */
    @POST("members/v1/update_info")
    fun updateInfo(@Body requestBody: RequestBody): AbstractCall<Any?>

    /**
     * 更新交友卡片（保存卡片）
     * @param requestBody 查看 [TtCardRequestBody]
     */
    @POST("members/v1/intimacy_card/update")
    fun updateIntimacyCard(@Body requestBody: TtCardRequestBody): AbstractCall<Any?>

    /**
     * 获取标签子集列表
     * @param tag_ids 标签id
     */
    @GET("members/v1/tag/subsets")
    fun fetchTagSubsets(@Query("tag_ids") tag_ids: String): AbstractCall<TtFirstTagWrapper>
}
