/*
 * Fetches Alipay activity data for a product through PayApi.fetchAliActivity and hands it to a
 * callback. DeviceIdentity values fill the query, and each outcome is logged via PayLog. Success
 * passes the data, while error responses and request failures both pass null.
 */
package app.pay.api

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import app.log7.PayLog
import com.daltavia.core.pay.bean.AliPayActivityBean
import device.info.DeviceIdentity

/**
 * 支付宝支付数据仓库
 * 负责从远程 API 获取支付宝支付活动信息
 */
class AliPayRepo {

    private val tag: String = "AliPayRepo"

    /**
     * 获取支付宝支付活动信息
     */
    fun fetchActivityInfo(productId: String, callback: (AliPayActivityBean?) -> Unit) {
        // Read once so that blind_mobile and the signed confused_mobile_list value come from the
        // same phone value.
        val phone = DeviceIdentity.getPhoneMd5()
        // If no Call is returned, nothing is enqueued and the callback never runs.
        RetrofitProvider.instance.getInstanceForClass(PayApi::class.java)
            .fetchAliActivity(
                productId,
                "OAID",
                DeviceIdentity.getOaid(),
                phone,
                DeviceIdentity.signPhoneNum(phone)
            )?.enqueueResponse {
                onSuccess = { _, data ->
                    PayLog.logger.i(tag, "getAliPayActivityInfo:: onResponse:: data=${data}")
                    callback(data)
                }
                onError = { _, error ->
                    val code = error?.code
                    val errorMsg = error?.error
                    PayLog.logger.e(tag, "getAliPayActivityInfo:: onError:: code=${code}, error=${errorMsg}")
                    callback(null)
                }
                onFailure = { _, throwable ->
                    PayLog.logger.e(tag, "getAliPayActivityInfo:: onFailure:: error=${throwable.message}")
                    callback(null)
                }
            }

    }
}
