/*
 * Callback-based contract for fetching paged pay, consume and gift records, the wallet balance and
 * the product list. Each call reports through a block whose isSuccess flag tells whether its data
 * can be used, and most blocks also pass an optional message.
 */
package app.pay.network

import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord

/**
 * Only the wallet callback has no message parameter, so a failed balance fetch gives the caller
 * just false and a possibly null response.
 */
interface PayRecordApi {

    /**
     * 充值记录
     */
    fun getDealRecords(
        page: Int,
        block: (isSuccess: Boolean, msg: String?, data: List<DealRecord>?) -> Unit
    )

    /**
     * 消费记录
     */
    fun getConsumeRecords(
        page: Int,
        block: (isSuccess: Boolean, msg: String?, data: List<PayConsumeRecord>?) -> Unit
    )

    /**
     * 赠礼记录
     */
    fun getSendGiftRecords(
        page: Int,
        block: (isSuccess: Boolean, msg: String?, data: List<SendGiftRecord>?) -> Unit
    )

    /**
     * 收礼记录
     */
    fun getReceiveGiftRecords(
        page: Int,
        block: (isSuccess: Boolean, msg: String?, data: List<ReceiveGiftRecord>?) -> Unit
    )

    /**
     * 获取余额
     */
    fun getRoseWallet(targetId: String?, block: (isSuccess: Boolean, data: NewRoseResponse?) -> Unit)

    /**
     * 获取商品列表
     */
    fun getProducts(category: String?, sku_type: String?, block: (isSuccess: Boolean, msg: String?, data: ProductWrapper?) -> Unit)
}
