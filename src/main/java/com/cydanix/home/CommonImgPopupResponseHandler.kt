/*
 * Decides whether a response's image popup is shown. invoke forwards straight to
 * showCommonImgPopup, which opens CommonImgPopupDialog through NavigatorHolder only when the data
 * allows a popup and has a non-empty background URL.
 */
package com.cydanix.home

import retrofit2.Call
import com.cydanix.startup.CommonImgPopupDialog
import com.cydanix.startup.bean.CommonImgDialogInfo
import com.daltavia.core.common.api.ResponseBaseBean
import app.dranolor.dialog.NavigatorHolder

/*
 * 通用图片弹窗响应处理
 */
object CommonImgPopupResponseHandler : (Call<ResponseBaseBean<CommonImgDialogInfo>>, CommonImgDialogInfo?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<CommonImgDialogInfo>>,
                        p2: CommonImgDialogInfo?) {
        showCommonImgPopup(p1, p2)
    }

    private fun showCommonImgPopup(call: Call<ResponseBaseBean<CommonImgDialogInfo>>,
                                   data: CommonImgDialogInfo?) {
        // Null data and a null can_popup both count as false, so nothing is shown.
        val canPopup = data?.can_popup ?: false
        if (canPopup) {
            val bgUrl = data?.bg_url
            if (!bgUrl.isNullOrEmpty()) {
                NavigatorHolder.showDialog(
                    CommonImgPopupDialog.newInstance(data!!)
                )
            }
        }
    }
}
