package gift.api

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.gift.PrinoLia
import com.daltavia.business.gift.api.prinolia.bean.PrinoLiaSettingBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface GiftApi {

    @FormUrlEncoded
    @POST("members/v1/custom_cfg")
    fun postCustomConfig(
        @Field("option_enum_list[]") optionList: List<Int>,
        @Field("show_gift_wall_days") prinoLiaDay: Int,
    ): Call<ResponseBaseBean<Any>>

    @GET("member-asset/v1/gift_wall")
    fun getPrinoLia(
        @Query("target_id") targetId: String,
        @Query("show_type") showType: Int?,
    ): Call<ResponseBaseBean<List<PrinoLia>>>

    /**
     * Same path and parameters as getPrinoLia; only the parsed body differs, one nullable
     * GiftGuardBean instead of a list.
     */
    @GET("member-asset/v1/gift_wall")
    fun getGiftGuard(
        @Query("target_id") target_id: String,
        @Query("show_type") show_type: Int?,
    ): Call<ResponseBaseBean<GiftGuardBean?>>

    /**
     * Same path as postCustomConfig, whose body is read back here as PrinoLiaSettingBean.
     */
    @GET("members/v1/custom_cfg")
    fun getCustomConfig(): Call<ResponseBaseBean<PrinoLiaSettingBean?>>

}
