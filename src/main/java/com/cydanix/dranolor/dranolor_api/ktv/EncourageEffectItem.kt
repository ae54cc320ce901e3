/*
 * Holds an effect URL together with a callback, onPlay, that takes a string.
 */
package com.cydanix.dranolor.dranolor_api.ktv

import com.daltavia.core.common.bean.BaseBean

data class EncourageEffectItem(
    val url: String,
    val onPlay: (String) -> Unit,
) : BaseBean()
