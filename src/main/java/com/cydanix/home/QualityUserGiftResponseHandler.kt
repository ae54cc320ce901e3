/*
 * Shows the quality-user gift dialog when the response data asks for it. invoke forwards to
 * showQualityGiftDialog, which builds the dialog, makes its claim click dismiss it, then opens it
 * through NavigatorHolder.
 */
package com.cydanix.home

import retrofit2.Call
import com.cydanix.dialog.QualityUserGiftDialog
import com.cydanix.dialog.QualityUserGiftInfo
import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.dialog.NavigatorHolder

/*
 * 优质用户礼物响应处理
 */
object QualityUserGiftResponseHandler : (Call<ResponseBaseBean<QualityUserGiftInfo>>, QualityUserGiftInfo?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<QualityUserGiftInfo>>,
                        p2: QualityUserGiftInfo?) {
        showQualityGiftDialog(p1, p2)
    }

    private fun showQualityGiftDialog(call: Call<ResponseBaseBean<QualityUserGiftInfo>>,
                                      data: QualityUserGiftInfo?) {
        // Null data and a null should_pop both mean no dialog is shown.
        if (data?.should_pop == true) {
            val dialog = QualityUserGiftDialog.create(data)
            dialog.setOnClaimClickListener(DismissDialogAction(dialog))
            NavigatorHolder.showDialog(dialog)
        }
    }
}
