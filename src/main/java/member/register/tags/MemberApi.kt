package member.register.tags

import app.network.adapter.AbstractCall
import retrofit2.http.Body as Body3
import retrofit2.http.GET as Get
import retrofit2.http.FormUrlEncoded as Post
import retrofit2.http.POST as PostRequest
import retrofit2.http.Field as Query2
import retrofit2.Call
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.RequestBody

interface MemberApi {

    @Get("members/v1/new_register_tags")
    fun fetchRegisterTags(): AbstractCall<List<UserTagGroup>>

    @Post
    @PostRequest("/members/v1/edit_members_tags")
    fun editMemberTags(@Query2("tag_id[]") ids: List<Int>): AbstractCall<Any>

    @Get("members/v1/new_register_member_recom")
    fun fetchRecommendMembers(): AbstractCall<List<RegisterRecomMember>>

    @PostRequest("/members/v1/relations/follow")
    fun follow(@Body3 body: RequestBody): Call<ResponseBaseBean<Int>>
}
