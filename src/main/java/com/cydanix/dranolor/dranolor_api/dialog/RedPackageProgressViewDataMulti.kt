package com.cydanix.dranolor.dranolor_api.dialog

/**
 * The mic-link (micAward) and conversation (conversationAward) progress; both default to null and can be reassigned after construction.
 */
data class RedPackageProgressViewDataMulti(
    var micAward: RedPackageProgressViewData? = null,
    var conversationAward: RedPackageProgressViewData? = null
)
