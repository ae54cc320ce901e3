/*
 * Declares the Retrofit endpoints for wallet, asset, pay record and product queries. Every method
 * returns a Call that has not been executed, with its body wrapped in ResponseBaseBean, so the
 * caller chooses when to run it and must unwrap the result.
 */
package app.pay.network

import com.cydanix.pay.api.bean.ConsumeWrapper
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PiggyTransactionBean
import com.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecordList
import com.cydanix.pay.api.bean.RoseResponse
import com.cydanix.pay.api.bean.SendGiftRecordList
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
internal interface PayApiService {

    /**
     * With no leading slash, this path resolves against the base URL's own path, whereas the
     * slash-prefixed paths below resolve from the host root.
     */
    @GET("member-asset/v1/asset")
    fun getAsset(): Call<ResponseBaseBean<RoseResponse>>

    @GET("/pays/v1/list")
    fun getPayRecordList(@Query("page") page: Int): Call<ResponseBaseBean<List<DealRecord>>>

    /**
     * Three methods share this path and differ only in the default cost_type (0 here, 4 for sent
     * gifts, 1 for piggy details) and in the bean the body is parsed into. Overriding costType
     * still parses into this method's bean type.
     */
    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getReceiveGiftRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 0
    ): Call<ResponseBaseBean<ReceiveGiftRecordList>>

    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getSendGiftRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 4
    ): Call<ResponseBaseBean<SendGiftRecordList>>

    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getPiggyDetailList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 1
    ): Call<ResponseBaseBean<PiggyTransactionBean>>

    @GET("/member-asset/v1/wallet/info")
    fun getWalletInfo(
        @Query("target_Id") target_id: String?
    ): Call<ResponseBaseBean<NewRoseResponse>>

    @GET("/member-asset/v1/consume_asset_list")
    fun getConsumeAssetList(
        @Query("page") page: Int,
    ): Call<ResponseBaseBean<ConsumeWrapper>>

    @GET("products/v1/list")
    fun getProductList(
        @Query("category") category: String?,
        @Query("sku_type") sku_type: String?,
    ): Call<ResponseBaseBean<ProductWrapper>>

}
