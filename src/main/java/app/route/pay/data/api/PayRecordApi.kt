/*
 * Declares asynchronous payment operations that report results through callbacks instead of return
 * values. It covers paged record queries for received gifts, sent gifts, deals and consumption,
 * plus product and rose purchases. Each page query takes a page number and delivers a success
 * flag, an optional message and a nullable mutable list.
 */
package app.route.pay.data.api

import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord

/**
 * 支付相关 API 封装
 */
interface PayRecordApi{
    /**
     * 查询我的兑换记录（收礼）
     */
    fun queryReceiveRecords(
        page: Int,
        callback: (ok: Boolean, msg: String?, data: MutableList<ReceiveGiftRecord>?) -> Unit
    ):Unit

    /**
     * 查询礼物消耗记录（送礼）
     */
    fun querySendRecords(
        page: Int,
        callback: (ok: Boolean, msg: String?, data: MutableList<SendGiftRecord>?) -> Unit
    ):Unit

    /**
     * 查询我的兑换记录
     */
    fun queryDealRecords(
        page: Int,
        callback: (ok: Boolean, msg: String?, data: MutableList<DealRecord>?) -> Unit
    ):Unit


    /**
     * 购买商品
     */
    fun purchaseProduct(
        productSku: String,
        payChannel: String,
        callback: (ok: Boolean, msg: String?, data: ProductWrapper?) -> Unit
    ):Unit

    /**
     * Unlike the other calls, this callback has no message parameter, only a success flag and the
     * rose response.
     */
    fun purchaseRose(
        productSku: String,
        callback: (ok: Boolean, data: NewRoseResponse?) -> Unit
    ):Unit
    /**
     * 聊币消费记录
     */
    fun queryConsumeRecords(
        page: Int,
        callback: (ok: Boolean, msg: String?, data: MutableList<PayConsumeRecord>?) -> Unit
    )
}
