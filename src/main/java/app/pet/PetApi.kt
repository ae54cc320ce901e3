/*
 * Declares Retrofit endpoints for pet info, feeding, dress, interplay, lucky-draw and
 * intimacy-relation data. Each method only builds a Call typed as ResponseBaseBean of its payload,
 * and nothing is sent until a caller executes it, as PetConfigCache does. Reads name a member pair
 * or a pet_id, while writes post a request bean as the body.
 */
package app.pet

import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import com.cydanix.core.common.data.live.SyviNexPetRequestBean
import com.cydanix.core.common.data.live.EditCatNameRequestBean
import com.cydanix.core.common.data.live.FeedRequestBean
import com.cydanix.core.common.data.live.PetTouchRequestBean
import com.cydanix.core.common.data.live.SpinePetConfig
import com.cydanix.core.common.data.live.SpinePetConfigInfo
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PetApi {

    /**
     * Same path as syviNexPet; GET reads the dress config, POST writes it.
     */
    @GET("/members/v1/pet/dress")
    fun getPetDressConfig(@Query("member_id") memberId: String?, @Query("other_id") otherId: String?, @Query("pet_id") petId: Int?): Call<ResponseBaseBean<SpinePetConfig?>?>

    /**
     * 喂养宠物
     */
    @POST("/members/v1/pet/feed")
    fun feedPet(@Body requestBean:FeedRequestBean ): Call<ResponseBaseBean<Any?>?>

    /**
     * Posts the dress request bean to the same path the GET above reads from; the response payload
     * is untyped.
     */
    @POST("/members/v1/pet/dress")
    fun syviNexPet(@Body requestBean: SyviNexPetRequestBean): Call<ResponseBaseBean<Any?>?>

    /**
     * Pages through feed history with page and page_size, decoding the payload as one
     * SpinePetInfo.
     */
    @GET("/members/v1/pet/operation/history/feed")
    fun getPetFeedHistory(@Query("pet_id") pet_id: Int?, @Query("page") page: Int?, @Query("page_size") pageSize: Int?): Call<ResponseBaseBean<SpinePetInfo?>?>

    /** The same feed history, read as the list of operation records that the CP space cat shows. */
    @GET("/members/v1/pet/operation/history/feed")
    fun getPetFeedRecords(@Query("pet_id") pet_id: Int?, @Query("page") page: Int?, @Query("page_size") pageSize: Int?): Call<ResponseBaseBean<List<com.cydanix.core.common.data.live.OperationRecord>?>?>

    /**
     * Reads the interplay choices for one pet; PetConfigCache caches this result.
     */
    @GET("/members/v1/pet/interplay/choice")
    fun getInterplayChoice(@Query("pet_id") pet_id: Int?): Call<ResponseBaseBean<SpinePetConfigInfo?>?>

    /**
     * Retrofit leaves out null query values, so callers may omit both ids; version is sent as 2
     * unless overridden.
     */
    @GET("/members/v1/pet/luckydraw/info")
    fun getCatMagicInfo(@Query("member_id") memberId: String? = null, @Query("other_id") otherId: String? = null, @Query("version") version: Int = 2): Call<ResponseBaseBean<CpSpaceCatMagicInfo?>?>

    /**
     * The Kotlin names differ from the wire names: memberId is sent as target_id and otherId as
     * target_cp_id.
     */
    @GET("/members/v1/intimacy_relation/activity_info")
    fun getIntimacyActivityInfo(@Query("target_id") memberId: String?, @Query("target_cp_id") otherId: String?): Call<ResponseBaseBean<CPSpaceCatCPRelation?>?>

    /**
     * Same target_id and target_cp_id pair as above, returning that relation's members as a list.
     */
    @GET("/members/v1/intimacy_relation/cp_info")
    fun getCpMembers(@Query("target_id") memberId: String?, @Query("target_cp_id") otherId: String?): Call<ResponseBaseBean<List<Member>?>?>

    /**
     * Posts a touch interaction; the response payload is untyped.
     */
    @POST("/members/v1/pet/interplay")
    fun touchPet(@Body body: PetTouchRequestBean): Call<ResponseBaseBean<Any?>?>

    /**
     * Each Part in the list is sent as its own part of the multipart body.
     */
    @POST("/members/v1/pet/dress/report")
    @Multipart
    fun reportDressImages(@Part images: ArrayList<MultipartBody.Part>): Call<ResponseBaseBean<Any?>?>

    /**
     * Does a GET on the path that feedPet posts to, reading feed info for the member pair.
     */
    @GET("/members/v1/pet/feed")
    fun getPetFeed(@Query("member_id") memberId: String?, @Query("other_id") otherId: String?): Call<ResponseBaseBean<CpSpaceFeedInfo?>?>
    /**
     * 修改宠物昵称
     */
    @POST("/members/v1/pet/info/nick_name")
    fun editCatName(@Body requestBean: EditCatNameRequestBean): Call<ResponseBaseBean<Any?>?>

    /**
     * Both ids default to null, so a call with no arguments sends no query parameters.
     */
    @GET("/members/v1/pet/info")
    fun getPetInfo(@Query("member_id") memberId: String? = null, @Query("other_id") otherId: String? = null): Call<ResponseBaseBean<SpinePetInfo?>?>

}
