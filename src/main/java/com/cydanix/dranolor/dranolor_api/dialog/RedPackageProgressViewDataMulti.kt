package com.cydanix.dranolor.dranolor_api.dialog

/**
 * Both fields default to null and can be reassigned after construction.
 */
internal data class RedPackageProgressViewDataMulti(
    var micViewData: RedPackageProgressViewData? = null,
    var conversationViewData: RedPackageProgressViewData? = null
)
