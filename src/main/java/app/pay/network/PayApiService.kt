package app.pay.network

import com.cydanix.pay.api.bean.ConsumeWrapper
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PiggyTransactionBean
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecordList
import com.cydanix.pay.api.bean.RoseResponse
import com.cydanix.pay.api.bean.SendGiftRecordList
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO00o0_2

internal interface PayApiService {

    @o0O0OOO0_2("member-asset/v1/asset")
    fun getAsset(): o0OO0O0_2<ResponseBaseBean<RoseResponse>>

    @o0O0OOO0_2("/pays/v1/list")
    fun getPayRecordList(@o0OO00o0_2("page") page: Int): o0OO0O0_2<ResponseBaseBean<List<DealRecord>>>

    /**
     * These three calls share one path and differ only in the default cost_type: 0 received gifts,
     * 4 sent gifts, 1 piggy detail. Changing a default switches which list comes back.
     */
    @o0O0OOO0_2("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getReceiveGiftRecordList(
        @o0OO00o0_2("page") page: Int = 1,
        @o0OO00o0_2("cost_type") costType: Int = 0
    ): o0OO0O0_2<ResponseBaseBean<ReceiveGiftRecordList>>

    @o0O0OOO0_2("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getSendGiftRecordList(
        @o0OO00o0_2("page") page: Int = 1,
        @o0OO00o0_2("cost_type") costType: Int = 4
    ): o0OO0O0_2<ResponseBaseBean<SendGiftRecordList>>

    @o0O0OOO0_2("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getPiggyDetailList(
        @o0OO00o0_2("page") page: Int = 1,
        @o0OO00o0_2("cost_type") costType: Int = 1
    ): o0OO0O0_2<ResponseBaseBean<PiggyTransactionBean>>

    /**
     * The query key is spelled "target_Id" and is sent exactly as written. A null id is allowed.
     */
    @o0O0OOO0_2("/member-asset/v1/wallet/info")
    fun getWalletInfo(
        @o0OO00o0_2("target_Id") target_id: String?
    ): o0OO0O0_2<ResponseBaseBean<NewRoseResponse>>

    @o0O0OOO0_2("/member-asset/v1/consume_asset_list")
    fun getConsumeAssetList(
        @o0OO00o0_2("page") page: Int,
    ): o0OO0O0_2<ResponseBaseBean<ConsumeWrapper>>

    /**
     * Both category and sku_type are required strings.
     */
    @o0O0OOO0_2("products/v1/list")
    fun getProductList(
        @o0OO00o0_2("category") category: String,
        @o0OO00o0_2("sku_type") sku_type: String,
    ): o0OO0O0_2<ResponseBaseBean<ProductWrapper>>

}
