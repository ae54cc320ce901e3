/*
 * Retrofit interface with two GET calls whose results come back wrapped in ResponseBaseBean.
 */
package app.gift.repository

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.bean.GiftResResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftApi {
    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/member-asset/v1/gift_info")
    fun getGiftInfo(@Query("gift_id") gift_id: String?): Call<ResponseBaseBean<Gift>>

    /**
     * Unlike the path above, this path has no leading slash, so it resolves relative to the base
     * URL's path.
     */
    @GET("member-asset/v1/resource")
    fun getGiftResource(): Call<ResponseBaseBean<GiftResResponse>>

}
