/*
 * Fetches paged payment and gift history, the product list and a wallet's info by building a
 * PayApiService call through RetrofitProvider and handing it to HttpLauncher.enqueue. Each method
 * registers success, error and failure handlers and reports the outcome through the caller's
 * callback, so results arrive later, not on return. For the three-argument callbacks the contract
 * is (ok, message, data): success passes an empty message with the parsed data, error passes the
 * error object's text with null data, and failure passes a fixed network message with null data.
 * getRoseWallet reports only (ok, response).
 */
package app.pay.network

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.pay.PayModule2
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord

class PayRecordApi2 : PayRecordApi {

    /**
     * Used as the log tag for every message this class writes through PayModule2.logger.
     */
    private val tag: String = PayRecordApi2::class.java.simpleName

    /**
     * The page number goes to getPayRecordList unchanged; the success body is itself the record
     * list.
     */
    override fun getDealRecords(page: Int, cb: Function3<Boolean, String?, List<DealRecord>?, Unit>) {
        PayModule2.logger.i(tag, "getDealRecordList:: page=$page")
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(PayApiService::class.java).getPayRecordList(page)
        ) {
            onSuccess { _, dealRecordList ->
                PayModule2.logger.i(tag, "getDealRecordList:: size=${dealRecordList?.size ?: 0}")
                cb(true, "", dealRecordList)
            }
            // Both error fields come through safe calls, so a null error object gives cb a null
            // message and logs "code=null".
            onError { _, error ->
                cb(false, error?.error, null)
                PayModule2.logger.e(tag, "getDealRecordList:: onError:: code=${error?.code}, msg=${error?.error}")
            }
            onFailure { _, error ->
                cb(false, "网络未连接，请检查网络设置", null)
                PayModule2.logger.e(tag, "getDealRecordList::onFailure:: msg=${error?.message} ")
            }
        }
    }

    override fun getSendGiftRecords(
        page: Int,
        cb: Function3<Boolean, String?, List<SendGiftRecord>?, Unit>,
    ) {
        PayModule2.logger.i(tag, "getSendGiftRecordList:: page=$page")
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(PayApiService::class.java).getSendGiftRecordList(page)
        ) {
            // Unlike getDealRecords, the body here wraps the list, so a null response or null
            // record_list both reach cb as null.
            onSuccess { _, response ->
                PayModule2.logger.i(tag, "getSendGiftRecordList:: size=${response?.record_list?.size ?: 0}")
                cb(true, "", response?.record_list)
            }
            onError { _, error ->
                cb(false, error?.error, null)
                PayModule2.logger.e(tag, "getSendGiftRecordList:: onError:: code=${error?.code}, msg=${error?.error}")
            }
            onFailure { _, error ->
                cb(false, "网络未连接，请检查网络设置", null)
                PayModule2.logger.e(tag, "getSendGiftRecordList::onFailure:: msg=${error?.message} ")
            }
        }
    }

    override fun getProducts(category: String?, skuType: String?, cb: Function3<Boolean, String?, ProductWrapper?, Unit>) {
        PayModule2.logger.i(tag, "getProducts:: category=$category, sku_type=$skuType")
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(PayApiService::class.java).getProductList(category, skuType)
        ) {
            // Passes the whole ProductWrapper through without logging a size; category and skuType
            // may be null and are forwarded as is.
            onSuccess { _, data ->
                cb(true, "", data)
            }
            onError { _, error ->
                cb(false, error?.error, null)
                PayModule2.logger.e(tag, "getProducts:: onError:: code=${error?.code}, error=${error?.error}")
            }
            onFailure { _, throwable ->
                cb(false, "网络未连接，请检查网络设置", null)
                PayModule2.logger.e(tag, "getProducts::onFailure:: error=${throwable?.message}")
            }
        }
    }

    override fun getReceiveGiftRecords(
        page: Int,
        cb: Function3<Boolean, String?, List<ReceiveGiftRecord>?, Unit>
    ) {
        PayModule2.logger.i(tag, "getReceiveGiftRecordList:: page=$page")
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(PayApiService::class.java).getReceiveGiftRecordList(page)
        ) {
            // A response with 10 entries in record_list logs size=10 and calls cb(true, "", that
            // list).
            onSuccess { _, response ->
                PayModule2.logger.i(tag, "getReceiveGiftRecordList:: size=${response?.record_list?.size ?: 0}")
                cb(true, "", response?.record_list)
            }
            onError { _, error ->
                cb(false, error?.error, null)
                PayModule2.logger.e(tag, "getReceiveGiftRecordList:: onError:: code=${error?.code}, msg=${error?.error}")
            }
            onFailure { _, error ->
                cb(false, "网络未连接，请检查网络设置", null)
                PayModule2.logger.e(tag, "getReceiveGiftRecordList::onFailure:: msg=${error?.message} ")
            }
        }
    }

    override fun getConsumeRecords(
        page: Int,
        cb: Function3<Boolean, String?, List<PayConsumeRecord>?, Unit>
    ) {
        PayModule2.logger.i(tag, "getConsumeList:: page=$page")

        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(PayApiService::class.java).getConsumeAssetList(page)
        ) {
            // The list is read from consume_asset_list rather than record_list, matching this
            // endpoint's response shape.
            onSuccess { _, response ->
                PayModule2.logger.i(tag, "getConsumeList:: size=${response?.consume_asset_list?.size ?: 0}")
                cb(true, "", response?.consume_asset_list)
            }
            onError { _, error ->
                cb(false, error?.error, null)
                PayModule2.logger.e(tag, "getConsumeList:: onError:: code=${error?.code}, msg=${error?.error}")
            }
            onFailure { _, error ->
                cb(false, "网络未连接，请检查网络设置", null)
                PayModule2.logger.e(tag, "getConsumeList::onFailure:: msg=${error?.message} ")
            }
        }

    }

    /**
     * No request is logged here, and both failure and error collapse to cb(false, null), so the
     * caller cannot tell the two apart or see any error text.
     */
    override fun getRoseWallet(walletId: String?, cb: Function2<Boolean, NewRoseResponse?, Unit>) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(PayApiService::class.java).getWalletInfo(walletId)
        ) {
            // The response goes to cb as is and may be null even though the first argument is
            // true.
            onSuccess { call, response ->
                cb(true, response)
            }
            onFailure { call, error ->
                cb(false, null)
            }
            onError { call, error ->
                cb(false, null)
            }
        }
    }
}
