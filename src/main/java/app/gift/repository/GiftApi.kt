package app.gift.repository

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.bean.GiftResResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
import httpapi.Get
import httpapi.Query

/**
 * GiftRepository enqueues these calls through HttpLauncher. The gift_id passed to getGiftInfo may
 * be null.
 */
interface GiftApi {
    @Get("/member-asset/v1/gift_info")
    fun getGiftInfo(@Query("gift_id") gift_id: String?): ApiCall<ResponseBaseBean<Gift>>

    @Get("member-asset/v1/resource")
    fun getGiftResource(): ApiCall<ResponseBaseBean<GiftResResponse>>

}
