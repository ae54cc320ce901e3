/*
 * View contract for a withdraw flow: it shows preview info, asks for an agreement signature or a
 * card upload, continues the check, and finishes.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.daltavia.core.common.api.ApiResult

interface WithdrawFlowView {

    fun showWithDrawInfo(preview: WithDrawPreviewBean?)

    fun showSignAgreementDialog()

    fun showUploadCardDialog(result: ApiResult)

    fun proceedWithDrawCheck()

    /**
     * Unlike WithdrawCallback, the finish here takes only a pay-password flag.
     */
    fun onWithDrawFinish(hasPayPassword: Boolean)
}
