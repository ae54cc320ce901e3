package app.pay.api

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.pay.bean.AliPayActivityBean
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.bean.PayResponse
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2
import oOoOoo0o.o0oO0O0o_2

/**
 * 支付 API 接口
 */
interface PayApi {

    /**
     * 发起支付
     * @param data 支付数据
     * @return 支付订单信息
     */
    @o0OO000_2("pays/v1/wechat_pay")
    fun wechatPay(@o0oO0O0o_2 data: PayData): o0OO0O0_2<ResponseBaseBean<OrderWrapper>>

    /**
     * 发起支付
     * @param data 支付数据
     * @return 支付订单信息
     */
    @o0OO000_2("pays/v1/alipay_app")
    fun alipayApp(@o0oO0O0o_2 data: PayData): o0OO0O0_2<ResponseBaseBean<OrderWrapper>>


    /**
     * 检查支付状态
     * @param outTradeNo 商户订单号
     * @return 支付结果
     */
    @o0O0OOO0_2("pays/v1/detail")
    fun fetchPayDetail(@o0OO00o0_2("out_trade_no") outTradeNo: String): o0OO0O0_2<ResponseBaseBean<PayResponse>>

    /**
     * 获取支付宝支付活动信息
     * @return 支付宝活动信息
     */
    @o0O0OOO0_2("/products/v1/ali_activity")
    fun fetchAliActivity(
        @o0OO00o0_2("product_id") productId: String,
        @o0OO00o0_2("device_type") deviceIdType: String,
        @o0OO00o0_2("device_id") deviceId: String,
        @o0OO00o0_2("blind_mobile") blindMobile: String,
        @o0OO00o0_2("confused_mobile_list") confusedMobileList: String
    ): o0OO0O0_2<ResponseBaseBean<AliPayActivityBean>>

}
