/*
 * Authentication result: the inherited request fields plus success flag, code and error text.
 */
package com.daltavia.feature.auth.ali.repository.data

import androidx.annotation.Keep
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

@Keep
class AliAuthResponse(
    val success: Boolean = false,
    val code: Int = 0,
    var error: String? = null
) : AliAuthParam()
