/*
 * Declares Retrofit endpoints for member relations: following, blocking, friend requests and
 * unbinding, intimacy relation cancellation, chat lookup and greetings, profile and member info,
 * gifts and titles. Methods return either a plain Call wrapping ResponseBaseBean or
 * ResponseWrapper, or an AbstractCall, which Retrofit can only produce through a call adapter
 * registered for that type. Paths without a leading slash resolve against the base URL's path, and
 * those with one resolve against the host root.
 */
package app.relation.api

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberTitleData
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.cydanix.member.info.bean.RelationCancelBean
import com.cydanix.member.info.bean.RemoveCpLimitResult
import com.cydanix.member.info.bean.RemoveRelationResult
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RelationApi {

    /**
     * A null gift_id is left out of the query string.
     */
    @GET("member-asset/v1/gift_info")
    fun getGiftInfo(
        @Query("gift_id") gift_id: Int?,
    ): Call<ResponseBaseBean<Gift>>

    /**
     * The caller builds the raw body, so the caller picks its content type and encoding.
     */
    @POST("/members/v1/relations/follow")
    fun followMember(@Body requestBody: RequestBody): AbstractCall<Int?>

    /**
     * Both values are sent as form fields, and action is a free string.
     */
    @FormUrlEncoded
    @POST("members/v1/relations/block")
    fun blockMember(
        @Field("action") action: String,
        @Field("member_id") targetId: String
    ): AbstractCall<Any>

    @FormUrlEncoded
    @POST("/live/v1/family/invite_join")
    fun inviteJoinFamily(
        @Field("room_id") roomId: String,
        @Field("target") target: String,
    ): Call<ResponseBaseBean<Any>>

    @GET("/members/v1/members/chat_relation")
    fun getChatRelation(@Query("target_id") targetId: String): Call<ResponseBaseBean<MemberPlaymateRelation>>

    /**
     * Unbinding is sent as a GET with target_id in the query.
     */
    @GET("members/v1/friends/unbind")
    fun unbindFriend(@Query("target_id") targetId: String): AbstractCall<Any>

    /**
     * All four parameters are required and non-null, so each one is always sent.
     */
    @GET("members/v1/members/relation_all")
    fun getAllRelations(
        @Query("is_need_state") is_need_state: Int,
        @Query("room_id") room_id: Int,
        @Query("one_id") one_id: String,
        @Query("other_id") other_id: String
    ): Call<ResponseBaseBean<AllRelationWrapper>>

    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String,
        @Query("refer_page") referPage: String
    ): AbstractCall<Member>

    /** The member's profile extras: the tag cards shown under the name. */
    @GET("members/v1/profile")
    fun getMemberProfile(@Query("member_id") memberId: String): Call<ResponseBaseBean<MemberProfileBean>>

    /**
     * A null action leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") targetId: String,
        @Field("action") action: Int?
    ): AbstractCall<ApplyFriendResult>

    @GET("/moment/v1/recommend/chat")
    fun getRecommendChat(@Query("target_id") targetId: String): Call<ResponseBaseBean<ChatId>>

    @FormUrlEncoded
    @POST("chats/v1/say_hi")
    fun sayHi(
        @Field("target_id") memberId: String,
        @Field("source") source: String
    ): AbstractCall<ChatId>

    @GET("chats/v1/chat_info")
    fun getChatInfo(
        @Query("target_id") memberId: String,
        @Query("chat_type") chat_type: String
    ): AbstractCall<ChatId>

    /**
     * The Retrofit converter serializes the RelationCancelBean as the request body.
     */
    @POST("/members/v1/intimacy_relation/cancel")
    fun cancelIntimacyRelation(@Body requestBody: RelationCancelBean): AbstractCall<RemoveRelationResult>

    @GET("members/v1/relations")
    fun getRelations(@Query("member_id") targetId: String): AbstractCall<MemberRelation>

    /**
     * Sends the same say_hi request as sayHi but returns the reply as a Call of ResponseWrapper
     * instead of an AbstractCall.
     */
    @FormUrlEncoded
    @POST("chats/v1/say_hi")
    fun sayHiWrapped(
        @Field("target_id") memberId: String,
        @Field("source") source: String,
    ): Call<ResponseWrapper<ChatId>>

    /**
     * Fetches the cancel limit for one target as a ResponseBaseBean.
     */
    @GET("/members/v1/intimacy_relation/cancel_limit")
    fun getCancelLimit(@Query("target_id") targetId: String): Call<ResponseBaseBean<RemoveCpLimitResult>>

    /**
     * Takes no parameters and returns the title data through AbstractCall.
     */
    @GET("member-asset/v1/title_list")
    fun getTitleList(): AbstractCall<MemberTitleData>


    /** 好友解除弹窗*/
    @GET("/members/v1/intimacy_relation/friend_dissolve_popup")
    fun getFriendDissolvePopup(@Query("targetId") targetId: String): AbstractCall<FriendDissolvePopupResult>

}
