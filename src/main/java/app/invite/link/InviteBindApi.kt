package app.invite.link

import com.cydanix.invite.bean.InviteCoreRequestBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
import nethttp.Body3
import nethttp.PostRequest

/**
 * 邀请关系绑定接口。
 */
interface InviteBindApi {

    /**
     * 绑定新版邀请关系。
     */
    @PostRequest("/members/v1/new_invite/bind")
    fun bindNewInvite(
        @Body3 body: InviteCoreRequestBean
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * 绑定通用邀请关系。
     */
    @PostRequest("/members/v1/common_invite/bind")
    fun bindCommonInvite(
        @Body3 body: InviteCoreRequestBean
    ): ApiCall<ResponseBaseBean<Any>>
}
