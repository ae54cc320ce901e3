package member.wallet.request

import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.daltavia.core.common.api.ApiResult

/**
 * 钱包相关
 */
interface WalletApi {

    fun getZfbAuthResult(callback: (status: Boolean, result: ZfbAuthResult) -> Unit)

    /**
     * 获取体现状态
     */
    fun getWithdrawStatus(
        status: Int,
        callback: (isSuccess: Boolean, withDrawStatusResult: ApiResult) -> Unit
    )


    fun updateAlipay(id: Long, status: Int, callback: (isSuccess: Boolean) -> Unit)

    /**
     * money is nullable, so callers may leave the amount out.
     */
    fun getExchangeCoinResult(
        targetId: String,
        money: Int?,
        cb: (isSuccess: Boolean, result: ExchangeResultBean) -> Unit
    )

    fun bindChargeAccount(name: String, account: String, callback: (status: Boolean) -> Unit)

    fun getZfbAuthParams(callback: (status: Boolean, result: ZfbAuthParamsResult) -> Unit)

    /**
     * The callback gets both a non-null result and an ApiResult, so a failure can still pass its
     * error details.
     */
    fun withDraw(
        money: Long,
        cash_type: Int?,
        account_type: String,
        cb: (isSuccess: Boolean, withDrawResult: WithDrawResult, error: ApiResult) -> Unit,
    )

    fun verifyZfbFace(token: String, callback: (status: Boolean, verifyZfbFaceResult: ZfbFaceResult) -> Unit)

    fun getIncomeList(page: Int, cursor: String, callback: (status: Boolean, data: ArrayList<IncomeBean>) -> Unit)

    /**
     * This is the only callback here whose list may be null; every other list callback gets a
     * non-null collection.
     */
    fun getPrivacyStatus(callback: (status: Boolean, list: List<UserPrivacyBean>?) -> Unit)

    fun updateChargeAccount(name: String, account: String, callback: (status: Boolean) -> Unit)

    fun unBindChargeAccount(account: String, callback: (status: Boolean) -> Unit)

    fun checkWithDraw(callback: (status: Boolean, withDrawCheckResultBean: WithDrawCheckResultBean) -> Unit)


    fun withDrawStatus(callback: (status: Boolean) -> Unit)

    /**
     * Kotlin forbids overrides from redeclaring this default, so a call through this interface
     * that omits target always passes null.
     */
    fun getIncomeSharingCoinList(
        page: Int,
        pageSize: Int,
        isRefresh: Boolean,
        target: String? = null,
        callback: (status: Boolean, data: ArrayList<IncomeBean>) -> Unit
    )


    fun getUserCrashRecords(
        lastId: Int,
        callback: (status: Boolean, crashRecordBean: List<CrashRecordBean>) -> Unit
    )

    fun getUserBill(month: String, callback: (status: Boolean, billBean: BillBean) -> Unit)

   fun getIncomeSharing(
        lastId: Int,
       target: String,
        isRefresh: Boolean,
        reqCallback: (isSuccess: Boolean, result: ArrayList<IncomeBean>) -> Unit
    )

    fun cancelCrash(id: Long, callback: (status: Boolean) -> Unit)

    /**
     * Same shape as withDraw: non-null preview data plus an ApiResult carrying error details.
     */
    fun withDrawInfoEnsure(
        amount: Long,
        callback: (status: Boolean, accountEnsureResult: WithDrawPreviewBean, error: ApiResult) -> Unit,
    )

    fun getPayLevel(password: String, callback: (status: Boolean) -> Unit)


}
