/*
 * Emits data on the view model's reward flow only if it is a MidAutumnInfoBean.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

suspend internal fun rewardMidAutumnCoroutine(viewModel: PublicLiveViewModel, data: Any?) {
    (data as? MidAutumnInfoBean)?.let { PublicLiveViewModel.rewardFlow(viewModel).emit(it) }
}
