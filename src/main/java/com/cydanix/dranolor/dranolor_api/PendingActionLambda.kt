/*
 * Zero-argument action that calls NavigatorHolder.popBack() when invoked.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.dialog.NavigatorHolder

object PendingActionLambda : Function0<Unit> {
    override fun invoke() {
        NavigatorHolder.popBack()
    }

}
