package app.mentor

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Mentor搭子 Api
 */
interface MentorApi {

    /**
     * 获取半搭子状态
     */
    @GET(value = "/v1/mentor/get_half_mentor_status")
    fun getHalfMentorStatus(@Query("target_id") targetId: String): Call<ResponseBaseBean<MemberMentorStatus>>
}
