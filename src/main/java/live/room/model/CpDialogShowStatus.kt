package live.room.model

import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean

/**
 *
 * 展示的弹窗状态
 */
data class CpDialogShowStatus(
    var hasShowZalvonorCpApplyDialog: Boolean? = false,
    var zalvonorCpApplyData: ZalvonorSendCpBean? = null,//信物Cp申请弹窗
    var isZalvonorCpApplyDialogDismiss: Boolean? = false,
)
