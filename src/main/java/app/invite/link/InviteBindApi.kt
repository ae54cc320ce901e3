package app.invite.link

import retrofit2.http.Body
import retrofit2.http.POST
import com.cydanix.invite.bean.InviteCoreRequestBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 邀请关系绑定接口。
 */
interface InviteBindApi {

    /**
     * 绑定新版邀请关系。
     */
    @POST("/members/v1/new_invite/bind")
    fun bindNewInvite(
        @Body body: InviteCoreRequestBean
    ): Call<ResponseBaseBean<Any>>

    /**
     * 绑定通用邀请关系。
     */
    @POST("/members/v1/common_invite/bind")
    fun bindCommonInvite(
        @Body body: InviteCoreRequestBean
    ): Call<ResponseBaseBean<Any>>
}
