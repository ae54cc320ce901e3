/*
 * Requests payment detail and app payment orders from a PayApi service obtained from
 * RetrofitProvider.ApiHolder, and reports each outcome through a callback. Each method logs its
 * input, issues one call through the request extension, and maps the onSuccess, onError and
 * onFailure branches to callback arguments. The only field is the log tag.
 */
package app.pay.api

import app.api4.RetrofitProvider
import app.common.request.enqueue
import app.common.request.request
import app.log7.PayLog
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData

class PayOrderApi : AvailabilityChecker {

    private val TAG = PayOrderApi::class.java.simpleName

    /**
     * The callback gets true only when the response's result_code equals 1, so a null data body or
     * any other code gives false.
     */
    override fun checkAvailability(outTradeNo: String?, cb: (Boolean) -> Unit) {
        PayLog.logger.i(TAG, "detail:: out_trade_no=$outTradeNo")
        RetrofitProvider.ApiHolder
            .getInstanceForClass(PayApi::class.java)
            .fetchPayDetail(outTradeNo)
            .request {
                onSuccess { _, data ->
                    PayLog.logger.i(TAG, "detail:: onResponse:: data=$data")
                    cb(data?.result_code == 1)
                }

                onError { _, error ->
                    PayLog.logger.e(TAG, "detail:: onError:: code=${error?.code}, error=${error?.error}")
                }

                onFailure { _, e ->
                    PayLog.logger.e(TAG, "detail:: onFailure:: error=${e?.message}")
                }
            }
    }

    /**
     * A successful response calls back with true and the body, which may be null. An error or
     * failure calls back with false and no order.
     */
    fun getAliOrder(data: PayData, cb: (Boolean, OrderWrapper?) -> Unit) {
        PayLog.logger.i(TAG, "getAliOrder:: data =$data")
        RetrofitProvider.ApiHolder
            .getInstanceForClass(PayApi::class.java)
            .alipayApp(data)
            .request {
                onSuccess { _, body ->
                    cb(true, body)
                    PayLog.logger.i(TAG, "getAliOrder:: onResponse:: data=$body")
                }

                onError { _, error ->
                    cb(false, null)
                    PayLog.logger.e(TAG, "getAliOrder:: onError:: code=${error?.code}, error=${error?.error}")
                }

                onFailure { _, e ->
                    cb(false, null)
                    PayLog.logger.e(TAG, "getAliOrder:: onFailure:: error=${e?.message}")
                }
            }
    }

    /**
     * The Int argument separates the outcomes: 200 on success, the server's error code on onError
     * (0 if it is missing), and -1 on transport failure.
     */
    fun getWxOrder(data: PayData, cb: (Boolean, Int, OrderWrapper?) -> Unit) {
        PayLog.logger.i(TAG, "getWxOrder:: data=$data")
        RetrofitProvider.ApiHolder
            .getInstanceForClass(PayApi::class.java)
            .wechatPay(data)
            .request(false) {
                onSuccess { _, body ->
                    cb(true, 200, body)
                    PayLog.logger.i(TAG, "getWxOrder:: onResponse:: data=$body")
                }

                onError { _, error ->
                    cb(false, error?.code ?: 0, null)
                    PayLog.logger.e(TAG, "getWxOrder:: onError:: code=${error?.code}, error=${error?.error}")
                }

                onFailure { _, e ->
                    cb(false, -1, null)
                    PayLog.logger.e(TAG, "getWxOrder:: onFailure:: error=${e?.message}")
                }
            }
    }
}
