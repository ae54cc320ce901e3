/*
 * A callback taking a Boolean and any value that does nothing.
 */
package com.cydanix.dranolor.dranolor_api

internal val PAIR_NO_OP_ACTION: ((Boolean, Any?) -> Unit) =
    { aBoolean, any ->
    }
