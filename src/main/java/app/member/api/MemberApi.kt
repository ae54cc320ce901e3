/*
 * Retrofit declarations for reading member info, asset info and unread module status, each
 * returned as an AbstractCall.
 */
package app.member.api

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.core.common.data.member.GiftRoseBean
import com.cydanix.core.common.data.member.Member
import retrofit2.http.GET
import retrofit2.http.Query
interface MemberApi {

    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String
    ): AbstractCall<Member>

    @GET("member-asset/v1/asset")
    abstract fun getAssetInfo(): AbstractCall<GiftRoseBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while getMemberInfo's
     * path is relative to the base URL.
     */
    @GET("/members/v1/module/unread")
    fun getUnreadStatus(): AbstractCall<ApplyUnReadBean>
}
