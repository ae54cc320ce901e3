/*
 * A Boolean callback with an empty body, so calling it has no effect.
 */
package com.cydanix.dranolor.dranolor_api

internal val BOOLEAN_NO_OP_ACTION: ((Boolean) -> Unit) =
    { aBoolean ->
    }
