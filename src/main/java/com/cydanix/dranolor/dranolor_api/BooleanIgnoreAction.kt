/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

internal val BOOLEAN_IGNORE_ACTION: ((Boolean) -> Unit) =
    { _ ->
        // do nothing
    }
