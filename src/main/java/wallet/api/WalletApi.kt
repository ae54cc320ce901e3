package wallet.api

import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikEntranceResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikExchangeResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikGoodsListResponse
import com.cydanix.feature.member.member_wallet.brasano.network.MelnoVikRecordsResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2
import oOoOoo0o.o0oOo0O0_2
import oOoOoo0o.oo0oO0_2
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Money and score amounts are sent as Long, and only exchangeGold takes a nullable Int amount.
 * Every call returns a ResponseBaseBean wrapped in o0OO0O0_2. Within one call, parameters may
 * carry different annotations: in exchangeGold, targetId is marked like the page parameters of the
 * list calls, while amount is marked like the fields of requestWithdraw.
 */
interface WalletApi {
    /**
     * 积分商城商品列表
     */
    @o0O0OOO0_2("/member-asset/v1/score_mall/goods_list")
    fun getMelnoVikGoodsList(): o0OO0O0_2<ResponseBaseBean<MelnoVikGoodsListResponse>>

    /**
     * 积分兑换
     */
    @o0O0OO0_2
    @o0OO000_2("/member-asset/v1/score_mall/exchange")
    fun exchangeMelnoVikGoods(
        @o0O0O0Oo_2("goods_id")
        goodsId: Long,
        @o0O0O0Oo_2("item_id")
        itemId: Long,
    ): o0OO0O0_2<ResponseBaseBean<MelnoVikExchangeResponse>>

    /**
     * 获取积分商城入口
     */
    @o0O0OOO0_2("/member-asset/v1/score_mall/entrance")
    fun getMelnoVikEntrance(): o0OO0O0_2<ResponseBaseBean<MelnoVikEntranceResponse>>

    /**
     * 积分商城兑换记录
     */
    @o0O0OOO0_2("/member-asset/v1/score_mall/records")
    fun getMelnoVikRecords(
        @o0OO00o0_2("page")
        page: Int,
        @o0OO00o0_2("page_size")
        pageSize: Int,
    ): o0OO0O0_2<ResponseBaseBean<MelnoVikRecordsResponse>>

    /**
     * 获取提现菜单 V1
     * @param money 提现金额
     */
    @o0O0OOO0_2("/cash_requests/v1/preview")
    fun previewWithdraw(
        @o0OO00o0_2("money")
        money: Long,
    ): o0OO0O0_2<ResponseBaseBean<WithDrawPreviewBean>>

    /**
     * 获取提现菜单 V2
     */
    @o0O0OOO0_2("/cash_requests/v1/preview_v2")
    fun previewWithdrawV2(): o0OO0O0_2<ResponseBaseBean<WithDrawCheckResultBean>>

    /**
     * 余额转金币
     */
    @o0O0OO0_2
    @o0OO000_2("/member-asset/v1/wallet/exchange_gold")
    fun exchangeGold(
        @o0OO00o0_2("target_id")
        targetId: String,
        @o0O0O0Oo_2("amount")
        amount: Int?,
    ): o0OO0O0_2<ResponseBaseBean<ExchangeResultBean>>

    /**
     * 申请提现
     */
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/request")
    fun requestWithdraw(
        @o0O0O0Oo_2("money")
        money: Long,
        @o0O0O0Oo_2("cash_type")
        cash_type: Int?,
        @o0O0O0Oo_2("account_type")
        account_type: String,
    ): o0OO0O0_2<ResponseBaseBean<WithDrawResult>>

    /**
     * 钱包信息
     */
    @o0O0OOO0_2("/member-asset/v1/wallet/info")
    fun getWalletInfo(
        @o0OO00o0_2("target_Id")
        targetId: String,
    ): o0OO0O0_2<ResponseBaseBean<BillBean>>

    /**
     * 货币进项/出向列表
     */
    @o0O0OOO0_2("/member-asset/v1/wallet/income_sharing_list")
    fun getIncomeSharingList(
        @o0OO00o0_2("page")
        page: Int,
        @o0OO00o0_2("target_id")
        targetId: String,
        @o0OO00o0_2("only_exchange")
        onlyExchange: Boolean,
    ): o0OO0O0_2<ResponseBaseBean<IncomeBeanList>>

    /**
     * This shares its path with getIncomeSharingCoinList below. This form also sends cost_type and
     * only_exchange, and its sourceType may be null.
     */
    @o0O0OOO0_2("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getIncomeSharingCoinListByCost(
        @o0OO00o0_2("page")
        page: Int,
        @o0OO00o0_2("cost_type")
        costType: Int,
        @o0OO00o0_2("only_exchange")
        onlyExchange: Boolean,
        @o0OO00o0_2("source_type")
        sourceType: String?,
    ): o0OO0O0_2<ResponseBaseBean<IncomeBeanList>>

    /**
     * This is the shorter form of the same path: it sends only page and a non-null source_type.
     */
    @o0O0OOO0_2("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getIncomeSharingCoinList(
        @o0OO00o0_2("page")
        page: Int,
        @o0OO00o0_2("source_type")
        sourceType: String,
    ): o0OO0O0_2<ResponseBaseBean<IncomeBeanList>>

    /**
     * 把余额转换为积分
     */
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/balance_to_score")
    fun balanceToScore(
        @o0O0O0Oo_2("money")
        money: Long,
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 群组积分兑换
     */
    @o0O0OO0_2
    @o0OO000_2("/member-asset/v1/groups/score_exchange")
    fun exchangeScoreToGroups(
        @o0O0O0Oo_2("score")
        score: Long,
        @o0O0O0Oo_2("exchange_to")
        exchangeTo: Int,
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 提现记录列表
     */
    @o0O0OOO0_2("/cash_requests/v1/list?")
    fun getCashRecords(
        @o0OO00o0_2("page")
        page: Int,
    ): o0OO0O0_2<ResponseBaseBean<CrashRecordBeanList>>

    /**
     * 签约检查
     */
    @o0O0OOO0_2("/cash_requests/v1/sign_check")
    fun checkSign(
        @o0OO00o0_2("ope")
        ope: Int,
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 支付宝实名认证-获取初始化参数
     */
    @o0O0OOO0_2("/cash_requests/v1/get_zfb_auth")
    fun getZfbAuthParams(): o0OO0O0_2<ResponseBaseBean<ZfbAuthParamsResult>>

    /**
     * 支付宝实名认证-查询认证结果
     */
    @o0O0OOO0_2("/cash_requests/v1/query_zfb_auth")
    fun queryZfbAuth(
        @o0OO00o0_2("out_register_id")
        out_register_id: String,
    ): o0OO0O0_2<ResponseBaseBean<ZfbFaceResult>>

    /**
     * This takes no argument, unlike queryZfbAuth, which needs the out_register_id.
     */
    @o0O0OOO0_2("/cash_requests/v1/query_zfb_auth_result")
    fun queryZfbAuthResult(): o0OO0O0_2<ResponseBaseBean<ZfbAuthResult>>//ZFB-查询实名认证状态

    /**
     * This takes no id either, and its payload type is Any.
     */
    @o0O0OOO0_2("/cash_requests/v1/cancel_zfb_auth")
    fun cancelZfbAuth(): o0OO0O0_2<ResponseBaseBean<Any>>//ZFB-取消实名认证

    /**
     * The only field sent is code. bindWechatAuth below sends the same single field to its own
     * path.
     */
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/ali_auth")
    fun bindAliAuth(
        @o0O0O0Oo_2("code")
        code: String,
    ): o0OO0O0_2<ResponseBaseBean<Any>>//绑定支付宝账号

    /**
     * 绑定微信账号
     */
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/wechat_auth")
    fun bindWechatAuth(
        @o0O0O0Oo_2("code")
        code: String,
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * 查询用户协议列表
     */
    @o0O0OOO0_2("/cash_requests/v1/contract")
    fun getWithdrawContract(): o0OO0O0_2<ResponseBaseBean<List<UserPrivacyBean>>>

    /**
     * 绑定银行卡
     */
    @o0O0OO0_2
    @o0OO000_2("/cash_requests/v1/bank_bind")
    fun bindBankCard(
        @o0O0O0Oo_2("bank_type")
        bank_type: String,
        @o0O0O0Oo_2("bank_account")
        bank_account: String,
        @o0O0O0Oo_2("bank_phone")
        bank_phone: String,
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    /**
     * The type travels as one part and the image as another. The result comes back as ApiResult,
     * the type UploadCardHelper reads real_name from.
     */
    @o0oOo0O0_2
    @o0OO000_2("/risk/v1/check/id_card_image/upload")
    fun uploadIdCardImage(
        @oo0oO0_2("type")
        type: RequestBody,
        @oo0oO0_2
        body: MultipartBody.Part,
    ): o0OO0O0_2<ResponseBaseBean<ApiResult>>
}
