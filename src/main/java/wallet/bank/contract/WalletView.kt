/*
 * View contract for the wallet screen. It covers member info, bill info with a record-alert flag,
 * an exchange result code, the withdraw preview check, and the Zfb auth and face results.
 */
package wallet.bank.contract

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.daltavia.core.common.api.ApiResult

interface WalletView {

    fun showMemberInfo(member: Member?)

    fun showBillsInfo(bill: BillBean?, showRecordAlert: Boolean)

    fun onExchangeSuccess(code: Int)

    /**
     * Unlike the method of the same name in WithdrawCallback, the preview and result here are
     * nullable.
     */
    fun onWithDrawInfoChecked(hasPayPassword: Boolean, preview: WithDrawPreviewBean?, result: ApiResult?)

    fun onZfbStatusChecked(isAuthAlipay: Boolean, authInfo: ZfbAuthResult?)

    fun onZfbFaceCompleted(isFace: Boolean, faceResult: ZfbFaceResult?)
}
