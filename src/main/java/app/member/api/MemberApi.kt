package app.member.api

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.core.common.data.member.GiftRoseBean
import com.cydanix.core.common.data.member.Member
import http.Get
import http.Query3

/**
 * Callers enqueue the returned AbstractCall and check success before reading data, as
 * ProfileRoutes does.
 */
interface MemberApi {

    @Get("members/v1/info")
    fun getMemberInfo(
        @Query3("member_id") memberId: String
    ): AbstractCall<Member>

    @Get("member-asset/v1/asset")
    abstract fun getAssetInfo(): AbstractCall<GiftRoseBean>

    @Get("/members/v1/module/unread")
    fun getUnreadStatus(): AbstractCall<ApplyUnReadBean>
}
