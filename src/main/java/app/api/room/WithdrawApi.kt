/*
 * Declares one Retrofit GET that previews a withdrawal check, passing the auto flag as an integer
 * query parameter.
 */
package app.api.room

import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

interface WithdrawApi {
    @GET("/cash_requests/v1/preview_v2")
    fun previewWithdraw(@Query("auto") auto: Int): Call<ResponseBaseBean<WithDrawCheckResultBean>>
}
