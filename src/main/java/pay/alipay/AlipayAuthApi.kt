/*
 * Declares a Retrofit GET to /pays/v1/ali_auth that returns AlipaySignBean wrapped in
 * ResponseBaseBean.
 */
package pay.alipay

import com.cydanix.feature.login.alipay.bean.AlipaySignBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

interface AlipayAuthApi {

    /**
     * 阿里支付-获取登录授权信息
     */
    @GET("/pays/v1/ali_auth")
    fun getAlipaySign(): Call<ResponseBaseBean<AlipaySignBean>>
}
