package app.pay.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.pay.bean.AliPayActivityBean
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.bean.PayResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
/**
 * 支付 API 接口
 */
interface PayApi {

    /**
     * 发起支付
     * @param data 支付数据
     * @return 支付订单信息
     */
    @POST("pays/v1/wechat_pay")
    fun wechatPay(@Body data: PayData): Call<ResponseBaseBean<OrderWrapper>>

    /**
     * 发起支付
     * @param data 支付数据
     * @return 支付订单信息
     */
    @POST("pays/v1/alipay_app")
    fun alipayApp(@Body data: PayData): Call<ResponseBaseBean<OrderWrapper>>


    /**
     * 检查支付状态
     * @param outTradeNo 商户订单号
     * @return 支付结果
     */
    @GET("pays/v1/detail")
    fun fetchPayDetail(@Query("out_trade_no") outTradeNo: String?): Call<ResponseBaseBean<PayResponse>>

    /**
     * 获取支付宝支付活动信息
     * @return 支付宝活动信息
     */
    @GET("/products/v1/ali_activity")
    fun fetchAliActivity(
        @Query("product_id") productId: String,
        @Query("device_type") deviceIdType: String,
        @Query("device_id") deviceId: String,
        @Query("blind_mobile") blindMobile: String,
        @Query("confused_mobile_list") confusedMobileList: String
    ): Call<ResponseBaseBean<AliPayActivityBean>>

}
