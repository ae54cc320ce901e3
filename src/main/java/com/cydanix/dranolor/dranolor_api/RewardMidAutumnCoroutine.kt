package com.cydanix.dranolor.dranolor_api

/**
 * Emits the data unchanged, null included; it may suspend until rewardFlow accepts it.
 */
suspend internal fun rewardMidAutumnCoroutine(viewModel: PublicLiveViewModel, data: Any?) {
    PublicLiveViewModel.rewardFlow(viewModel).emit(data)
}
