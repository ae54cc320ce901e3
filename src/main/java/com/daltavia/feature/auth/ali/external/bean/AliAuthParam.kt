/*
 * Holds the token, ticket id and face flag for an authentication request.
 */
package com.daltavia.feature.auth.ali.external.bean

import androidx.annotation.Keep

@Keep
open class AliAuthParam(
    var token: String? = null,
    var ticket_id: String? = null,
    var face: Boolean = false
)
