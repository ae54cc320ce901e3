package app.skill.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.fennevik.skill.res.bean.SkillResResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The list of downloadable skill resources of one resource type.
 */
interface SkillResourceApi {
    @GET("resources/v1/skill_res")
    fun fetchResourceInfo(@Query("type") type: Int): Call<ResponseBaseBean<SkillResResponse>>
}
