/*
 * Declares the Retrofit endpoints for the member wallet: a score mall, withdrawal preview, request
 * and records, wallet info and income lists, balance-to-gold and balance-to-score conversions,
 * payment account binding and real-name checks, and an ID-card image upload. Each method only
 * builds a Call, so nothing is sent until the caller executes or enqueues it, and the response is
 * decoded into the bean named inside ResponseBaseBean. GET parameters go into the query string,
 * FormUrlEncoded POSTs put their @Field values into the body, and the one Multipart call sends
 * parts. Every path starts with a slash, so Retrofit resolves it against the host of the base URL
 * rather than against the base URL's own path.
 */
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
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Multipart
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Money and score amounts are sent as Long, and only exchangeGold takes a nullable Int amount.
 * Every call returns a ResponseBaseBean wrapped in Call. Within one call, parameters may
 * carry different annotations: in exchangeGold, targetId is marked like the page parameters of the
 * list calls, while amount is marked like the fields of requestWithdraw.
 */
interface WalletApi {
    /**
     * 积分商城商品列表
     */
    @GET("/member-asset/v1/score_mall/goods_list")
    fun getMelnoVikGoodsList(): Call<ResponseBaseBean<MelnoVikGoodsListResponse>>

    /**
     * 积分兑换
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/score_mall/exchange")
    fun exchangeMelnoVikGoods(
        @Field("goods_id")
        goodsId: Long,
        @Field("item_id")
        itemId: Long,
    ): Call<ResponseBaseBean<MelnoVikExchangeResponse>>

    /**
     * 获取积分商城入口
     */
    @GET("/member-asset/v1/score_mall/entrance")
    fun getMelnoVikEntrance(): Call<ResponseBaseBean<MelnoVikEntranceResponse>>

    /**
     * 积分商城兑换记录
     */
    @GET("/member-asset/v1/score_mall/records")
    fun getMelnoVikRecords(
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int,
    ): Call<ResponseBaseBean<MelnoVikRecordsResponse>>

    /**
     * 获取提现菜单 V1
     * @param money 提现金额
     */
    @GET("/cash_requests/v1/preview")
    fun previewWithdraw(
        @Query("money")
        money: Long,
    ): Call<ResponseBaseBean<WithDrawPreviewBean>>

    /**
     * 获取提现菜单 V2
     */
    @GET("/cash_requests/v1/preview_v2")
    fun previewWithdrawV2(): Call<ResponseBaseBean<WithDrawCheckResultBean>>

    /**
     * 余额转金币
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/wallet/exchange_gold")
    fun exchangeGold(
        @Query("target_id")
        targetId: String?,
        @Field("amount")
        amount: Int?,
    ): Call<ResponseBaseBean<ExchangeResultBean>>

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("/cash_requests/v1/request")
    fun requestWithdraw(
        @Field("money")
        money: Long,
        @Field("cash_type")
        cash_type: Int?,
        @Field("account_type")
        account_type: String?,
    ): Call<ResponseBaseBean<WithDrawResult>>

    /**
     * 钱包信息
     */
    @GET("/member-asset/v1/wallet/info")
    fun getWalletInfo(
        @Query("target_Id")
        targetId: String?,
    ): Call<ResponseBaseBean<BillBean>>

    /**
     * 货币进项/出向列表
     */
    @GET("/member-asset/v1/wallet/income_sharing_list")
    fun getIncomeSharingList(
        @Query("page")
        page: Int,
        @Query("target_id")
        targetId: String?,
        @Query("only_exchange")
        onlyExchange: Boolean,
    ): Call<ResponseBaseBean<IncomeBeanList>>

    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getIncomeSharingCoinListByCost(
        @Query("page")
        page: Int,
        @Query("cost_type")
        costType: Int,
        @Query("only_exchange")
        onlyExchange: Boolean,
        @Query("source_type")
        sourceType: String?,
    ): Call<ResponseBaseBean<IncomeBeanList>>

    /**
     * Sends only page and source_type. Because sourceType is non-null here, source_type is always
     * in the query string, and neither cost_type nor only_exchange is sent.
     */
    @GET("/member-asset/v1/wallet/income_sharing_coin_list")
    fun getIncomeSharingCoinList(
        @Query("page")
        page: Int,
        @Query("source_type")
        sourceType: String,
    ): Call<ResponseBaseBean<IncomeBeanList>>

    /**
     * 把余额转换为积分
     */
    @FormUrlEncoded
    @POST("/cash_requests/v1/balance_to_score")
    fun balanceToScore(
        @Field("money")
        money: Long,
    ): Call<ResponseBaseBean<Any>>

    /**
     * 群组积分兑换
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/score_exchange")
    fun exchangeScoreToGroups(
        @Field("score")
        score: Long,
        @Field("exchange_to")
        exchangeTo: Int,
    ): Call<ResponseBaseBean<Any>>

    /**
     * 提现记录列表
     */
    @GET("/cash_requests/v1/list?")
    fun getCashRecords(
        @Query("page")
        page: Int,
    ): Call<ResponseBaseBean<CrashRecordBeanList>>

    /**
     * 签约检查
     */
    @GET("/cash_requests/v1/sign_check")
    fun checkSign(
        @Query("ope")
        ope: Int,
    ): Call<ResponseBaseBean<Any>>

    /**
     * 支付宝实名认证-获取初始化参数
     */
    @GET("/cash_requests/v1/get_zfb_auth")
    fun getZfbAuthParams(): Call<ResponseBaseBean<ZfbAuthParamsResult>>

    /**
     * 支付宝实名认证-查询认证结果
     */
    @GET("/cash_requests/v1/query_zfb_auth")
    fun queryZfbAuth(
        @Query("out_register_id")
        out_register_id: String?,
    ): Call<ResponseBaseBean<ZfbFaceResult>>

    /**
     * Takes no arguments, unlike queryZfbAuth, which sends out_register_id. It decodes into
     * ZfbAuthResult, whereas queryZfbAuth decodes into ZfbFaceResult.
     */
    @GET("/cash_requests/v1/query_zfb_auth_result")
    fun queryZfbAuthResult(): Call<ResponseBaseBean<ZfbAuthResult>>//ZFB-查询实名认证状态

    /**
     * The payload type is declared as Any, so no typed result bean is decoded for this call.
     */
    @GET("/cash_requests/v1/cancel_zfb_auth")
    fun cancelZfbAuth(): Call<ResponseBaseBean<Any>>//ZFB-取消实名认证

    /**
     * Has the same shape as bindWechatAuth and differs only in its path. The code goes into the
     * form body, and a null code makes Retrofit drop the field, which leaves the body empty.
     */
    @FormUrlEncoded
    @POST("/cash_requests/v1/ali_auth")
    fun bindAliAuth(
        @Field("code")
        code: String?,
    ): Call<ResponseBaseBean<Any>>//绑定支付宝账号

    /**
     * 绑定微信账号
     */
    @FormUrlEncoded
    @POST("/cash_requests/v1/wechat_auth")
    fun bindWechatAuth(
        @Field("code")
        code: String?,
    ): Call<ResponseBaseBean<Any>>

    /**
     * 查询用户协议列表
     */
    @GET("/cash_requests/v1/contract")
    fun getWithdrawContract(): Call<ResponseBaseBean<List<UserPrivacyBean>>>

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("/cash_requests/v1/bank_bind")
    fun bindBankCard(
        @Field("bank_type")
        bank_type: String,
        @Field("bank_account")
        bank_account: String,
        @Field("bank_phone")
        bank_phone: String,
    ): Call<ResponseBaseBean<Any>>

    @Multipart
    @POST("/risk/v1/check/id_card_image/upload")
    fun uploadIdCardImage(
        @Part("type")
        type: RequestBody,
        @Part
        body: MultipartBody.Part,
    ): Call<ResponseBaseBean<ApiResult>>
}
