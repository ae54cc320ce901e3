/*
 * Declares the wallet operations callers use: Alipay authorisation, binding and face checks,
 * withdrawals and their previews, coin exchange, income and bill lists, and privacy settings. No
 * method returns a value. Each one reports through a callback whose first argument is a success
 * flag, followed by a nullable payload where the call returns data. withdraw and previewWithdraw
 * also pass an ApiResult.
 */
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

    /**
     * The ZfbAuthResult is nullable, so callers should check it as well as the flag.
     */
    fun authAlipay(cb: (Boolean, ZfbAuthResult?) -> Unit)

    /**
     * 获取体现状态
     */
    fun checkWithdrawStatus(account_type: Int, cb: (Boolean, ApiResult?) -> Unit)


    /**
     * Takes a privacy item's uniqueId and a version. The callback carries only the success flag,
     * with no response data.
     */
    fun updatePrivacy(uniqueId: Long, version: Int, cb: (Boolean) -> Unit)

    /**
     * Both memberId and money are nullable, so either may be passed as null.
     */
    fun exchangeCoin(memberId: String?, money: Int?, cb: (Boolean, ExchangeResultBean?) -> Unit)

    fun bindAlipayAccount(bankAccount: String, phoneNumber: String, cb: (Boolean) -> Unit)

    fun getZfbAuthParams(cb: (Boolean, ZfbAuthParamsResult?) -> Unit)

    /**
     * The callback gets the result and an ApiResult, so a failure can still pass its error
     * details.
     */
    fun withdraw(money: Long, cash_type: Int?, account_type: String?, cb: (Boolean, WithDrawResult?, ApiResult?) -> Unit)

    fun verifyZfbFace(biz_no: String?, cb: (Boolean, ZfbFaceResult?) -> Unit)

    fun getIncomeList(memberId: Int, sourceType: String, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit)

    /**
     * The list is null when the request fails.
     */
    fun getUserPrivacyList(cb: (Boolean, List<UserPrivacyBean>?) -> Unit)

    fun updateAccount(userName: String?, bank: String?, cb: (Boolean) -> Unit)

    fun deleteAccount(bankCount: String, cb: (Boolean) -> Unit)

    fun checkWithdraw(cb: (Boolean, WithDrawCheckResultBean?) -> Unit)


    fun fetchWithdrawStatus(cb: (Boolean) -> Unit)

    /**
     * type defaults to null, so callers can omit it. Because cb is the last parameter, it can
     * still be passed as a trailing lambda.
     */
    fun getIncomeSharingCoinList(page: Int, page_size: Int, flag: Boolean, type: String? = null, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit)


    /**
     * Paged by page alone; there is no page size argument here.
     */
    fun getCrashRecords(page: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit)

    fun getBill(member_id: String?, cb: (Boolean, BillBean?) -> Unit)

   /**
    * Unlike getIncomeSharingCoinList, this takes a nullable source_type and no page size.
    */
   fun getIncomeSharingList(page: Int, source_type: String?, flag: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit)

    fun cancelCrash(id: Long, cb: (Boolean) -> Unit)

    /**
     * Same shape as withdraw: the preview data plus an ApiResult carrying error details.
     */
    fun previewWithdraw(cash_type: Long, cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit)

    /**
     * The password is nullable, and the outcome is only the success flag.
     */
    fun checkPayPassword(password: String?, cb: (Boolean) -> Unit)


}
