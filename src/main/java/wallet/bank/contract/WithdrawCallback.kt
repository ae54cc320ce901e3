/*
 * Receives WithdrawPresenter's reports: the preview check, the final outcome labelled by channel,
 * and the upload-card prompt.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.daltavia.core.common.api.ApiResult

interface WithdrawCallback {

    fun onWithDrawInfoChecked(
        hasPayPassword: Boolean,
        preview: WithDrawPreviewBean,
        result: ApiResult
    )

    /**
     * WithdrawPresenter passes "weixin" or "alipay" as type. money is the requested amount and may
     * be null.
     */
    fun onWithDrawFinish(success: Boolean, money: Long?, type: String)

    fun showUploadCardDialog(result: ApiResult)
}
