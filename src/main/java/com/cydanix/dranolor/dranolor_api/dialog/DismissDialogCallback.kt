/*
 * Success handler that closes the held dialog through dismissAllowingStateLoss and ignores both
 * the call and the body; each instance is bound to one dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class DismissDialogCallback(
            private val dialog: PublicLiveTopMenuDialog
        ) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, body: Any?) {
                dialog.dismissAllowingStateLoss()
            }
        }
