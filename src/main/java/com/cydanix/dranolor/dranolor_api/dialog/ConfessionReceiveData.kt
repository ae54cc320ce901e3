/*
 * Bundles sender, receiver and content string; any of them may be null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.live.DranoLorMember

data class ConfessionReceiveData(
    val sender: DranoLorMember?,
    val receiver: DranoLorMember?,
    val content: String?,
)
