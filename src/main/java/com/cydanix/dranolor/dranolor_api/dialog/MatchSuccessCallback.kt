/*
 * Success handler for the match request: it dismisses the dialog, then pops the navigator back
 * once unless the current fragment is already a PublicLiveFragment.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.dranolor.dialog.NavigatorHolder

class MatchSuccessCallback(private val dialog: PublicLiveStartCpPkMatchDialog) :
    (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<Any>>, p2: Any?) {
        dialog.dismissAllowingStateLoss()
        val navigator = NavigatorHolder.instance
        if (navigator.getCurrentFragment() !is PublicLiveFragment) {
            navigator.popBack()
        }
    }
}
