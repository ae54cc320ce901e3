/*
 * Implements WalletApi by forwarding each call to a WalletService endpoint and turning the outcome
 * into a plain callback. Each method fetches the service from RetrofitProvider.ApiHolder, calls
 * one endpoint, and reports back through cb. Most methods use the request block: onSuccess becomes
 * cb(true, payload), and both onFailure and onError become cb(false, null). checkWithdrawStatus
 * and withdraw use enqueue instead and pass its values straight through. The class holds no state,
 * so its methods need no particular call order.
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

import wallet.api.WalletApi as WalletService

import app.api4.RetrofitProvider
import app.common.request.request

class WalletApiImpl : WalletApi {
    override fun authAlipay(cb: (Boolean, ZfbAuthResult?) -> Unit) {
        // The service is looked up again on every call. run makes it the receiver, so the endpoint
        // calls below need no qualifier.
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            queryZfbAuthResult().request {
                onSuccess { _, result -> cb(true, result) }
                // Failure and error end in the same cb(false, null), so a caller cannot tell a
                // rejected request from a transport error.
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun checkWithdrawStatus(account_type: Int, cb: (Boolean, ApiResult?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // Unlike the request-based methods, the middle value from enqueue is dropped. The
            // success flag and the ApiResult reach cb unchanged, so cb gets an ApiResult on both
            // outcomes if enqueue supplies one.
            checkSign(account_type).enqueue { success, _, result ->
                cb(success, result)
            }
        }
    }

    override fun updatePrivacy(uniqueId: Long, version: Int, cb: (Boolean) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // The endpoint called is exchangeScoreToGroups with uniqueId and version. Its response
            // body is ignored and only the success flag is reported.
            exchangeScoreToGroups(uniqueId, version).request {
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onError { _, _ -> cb(false) }
            }
        }
    }

    override fun exchangeCoin(memberId: String?, money: Int?, cb: (Boolean, ExchangeResultBean?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // memberId and money may be null and are forwarded as they are; nothing is checked on
            // this side.
            exchangeGold(memberId, money).request {
                onSuccess { _, result -> cb(true, result) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun bindAlipayAccount(bankAccount: String, phoneNumber: String, cb: (Boolean) -> Unit) {
        // This call is not wrapped in run and passes the fixed first argument "bank".
        // deleteAccount calls the same bindBankCard endpoint with "alipay" and an empty third
        // argument.
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).bindBankCard("bank", bankAccount, phoneNumber).request {
            onSuccess { _, _ -> cb(true) }
            onFailure { _, _ -> cb(false) }
            onError { _, _ -> cb(false) }
        }
    }

    override fun getZfbAuthParams(cb: (Boolean, ZfbAuthParamsResult?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // This resolves to the service's no-argument getZfbAuthParams, not to this override.
            // run's receiver is the innermost scope, and the override needs a cb argument anyway.
            getZfbAuthParams().request {
                onSuccess { _, result -> cb(true, result) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun withdraw(money: Long, cash_type: Int?, account_type: String?, cb: (Boolean, WithDrawResult?, ApiResult?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // All three values from enqueue go to cb unchanged and in the same order, so a failure
            // may still carry a WithDrawResult or an ApiResult.
            requestWithdraw(money, cash_type, account_type).enqueue { success, result, apiResult ->
                cb(success, result, apiResult)
            }
        }
    }

    override fun verifyZfbFace(biz_no: String?, cb: (Boolean, ZfbFaceResult?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // biz_no may be null and is passed on unchanged to queryZfbAuth.
            queryZfbAuth(biz_no).request {
                onSuccess { _, result -> cb(true, result) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun getIncomeList(memberId: Int, sourceType: String, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            getIncomeSharingCoinList(memberId, sourceType)
                .request {
                    // Only record_list is handed on. A null response body still counts as success:
                    // for example, result == null gives cb(true, null), so callers must treat a
                    // null list on true as empty.
                    onSuccess { _, result -> cb(true, result?.record_list) }
                    onFailure { _, _ -> cb(false, null) }
                    onError { _, _ -> cb(false, null) }
                }
        }
    }

    override fun getUserPrivacyList(cb: (Boolean, List<UserPrivacyBean>?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // The parsed getWithdrawContract response is passed unchanged as the list of
            // UserPrivacyBean.
            getWithdrawContract().request {
                onSuccess { _, result -> cb(true, result) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun updateAccount(userName: String?, bank: String?, cb: (Boolean) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // Only the first argument is sent to the server.
            bindWechatAuth(userName).request {
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onError { _, _ -> cb(false) }
            }
        }
    }

    override fun deleteAccount(bankCount: String, cb: (Boolean) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // This reuses the bind endpoint with the fixed "alipay" and an empty string in the
            // third position. Nothing is sent that marks the call as a removal.
            bindBankCard("alipay", bankCount, "").request {
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onError { _, _ -> cb(false) }
            }
        }
    }

    override fun checkWithdraw(cb: (Boolean, WithDrawCheckResultBean?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // The result of previewWithdrawV2 goes to cb typed as WithDrawCheckResultBean, with no
            // transformation.
            previewWithdrawV2().request {
                onSuccess { _, r -> cb(true, r) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun fetchWithdrawStatus(cb: (Boolean) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // The endpoint called is cancelZfbAuth. Only whether it succeeded is reported.
            cancelZfbAuth().request {
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onError { _, _ -> cb(false) }
            }
        }
    }

    override fun getIncomeSharingCoinList(page: Int, page_size: Int, flag: Boolean, type: String?, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // page, page_size, flag and type are forwarded unchanged. As in getIncomeList, success
            // with a null body yields cb(true, null).
            getIncomeSharingCoinListByCost(page, page_size, flag, type).request {
                onSuccess { _, result -> cb(true, result?.record_list) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun getCrashRecords(page: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // Only record_list from getCashRecords is passed on. A null body on success gives
            // cb(true, null).
            getCashRecords(page).request {
                onSuccess { _, result -> cb(true, result?.record_list) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun getBill(member_id: String?, cb: (Boolean, BillBean?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // member_id may be null and is forwarded unchanged to getWalletInfo.
            getWalletInfo(member_id).request {
                onSuccess { _, result -> cb(true, result) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }

        }
    }

    override fun getIncomeSharingList(page: Int, source_type: String?, flag: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // The three-argument call binds to the service's getIncomeSharingList. This
            // four-argument override cannot match it, so there is no recursion.
            getIncomeSharingList(page, source_type, flag).request {
                onSuccess { _, result -> cb(true, result?.record_list) }
                onFailure { _, _ -> cb(false, null) }
                onError { _, _ -> cb(false, null) }
            }
        }
    }

    override fun cancelCrash(id: Long, cb: (Boolean) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // The endpoint called is balanceToScore with id. Its response is discarded and only
            // the success flag is kept.
            balanceToScore(id).request {
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onError { _, _ -> cb(false) }
            }
        }
    }

    override fun previewWithdraw(cash_type: Long, cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // This is the only request-based method whose third cb value can be non-null, and only
            // on the error path. onSuccess gives (true, result, null), onFailure gives (false,
            // null, null), and onError gives (false, null, apiResult).
            previewWithdraw(cash_type).request {
                onSuccess { _, result -> cb(true, result, null) }
                onFailure { _, _ -> cb(false, null, null) }
                onError { _, apiResult -> cb(false, null, apiResult) }
            }
        }
    }

    override fun checkPayPassword(password: String?, cb: (Boolean) -> Unit) {
        RetrofitProvider.ApiHolder.getInstanceForClass(WalletService::class.java).run {
            // password may be null and is sent to bindAliAuth as is. The result carries only
            // whether the call succeeded.
            bindAliAuth(password).request {
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onError { _, _ -> cb(false) }
            }
        }
    }
}
