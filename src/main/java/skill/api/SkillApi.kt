package skill.api

import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
/**
 * Member-asset skill endpoints. Every call returns a ResponseBaseBean wrapped in Call.
 */
interface SkillApi {
    /**
     * skill_id and cost_type use Field, the same parameter annotation as releaseSkill.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/skill/upgrade")
    fun upgradeSkill(
        @Field("skill_id") skillId: Int,
        @Field("cost_type") costType: Int
    ): Call<ResponseBaseBean<SkillResultBean>>

    @GET("/member-asset/v1/asset")
    fun getAssets(): Call<ResponseBaseBean<SelfAssetsBean>>

    /**
     * Takes the same target, skill and room as releaseSkill, but annotated with Query.
     */
    @GET("/member-asset/v1/skill/release_preview")
    fun previewRelease(
        @Query("target_id") targetId: String,
        @Query("skill_id") skillId: Int,
        @Query("room_id") roomId: Int
    ): Call<ResponseBaseBean<SkillWrapperBean>>

    @FormUrlEncoded
    @POST("/member-asset/v1/skill/release")
    fun releaseSkill(
        @Field("target_id") targetId: String,
        @Field("skill_id") skillId: Int,
        @Field("room_id") roomId: Int,
        @Field("use_times") useTime: Int,
        @Field("cost_type") costType: Int
    ): Call<ResponseBaseBean<SkillResultBean>>

    @GET("/member-asset/v1/skill/info")
    fun getSkillInfo(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<SkillWrapperBean>>

    @GET("/member-asset/v1/skill/upgrade_preview")
    fun previewUpgrade(
        @Query("skill_id") skillId: Int
    ): Call<ResponseBaseBean<SkillWrapperBean>>
}
