package module.live.core.main.api.service

import com.daltavia.business.gift.view.panel.bean.GiftWrapperResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveApiService {
    /** The gift list of a gift scene, with the scene's single rose apart. */
    @GET("member-asset/v1/gift_list")
    fun getGifts(@Query("scene") scene: String?): Call<ResponseBaseBean<GiftWrapperResponse?>>
}
