/*
 * Acts as a Retrofit response callback for a confession card. It copies the card's from, to and
 * content into ConfessionReceiveData and shows PublicLiveConfessionReceiveInnerDialog through
 * NavigatorHolder.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dranolor.dranolor_api.bean.BeneCardInfo
import com.cydanix.dranolor.dranolor_api.dialog.ConfessionReceiveData
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveConfessionReceiveInnerDialog
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 表白卡请求回调内部处理
 */
object ConfessionCardResponseCallback :
    (Call<ResponseBaseBean<BeneCardInfo>>, BeneCardInfo?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<BeneCardInfo>>, data: BeneCardInfo?) {
        val fragment = PublicLiveConfessionReceiveInnerDialog()
        // A null data still opens the dialog, with every field null.
        fragment.bindData(
            ConfessionReceiveData(
                sender = data?.from,
                receiver = data?.to,
                content = data?.content
            )
        )
        NavigatorHolder.showDialog(fragment)
    }
}
