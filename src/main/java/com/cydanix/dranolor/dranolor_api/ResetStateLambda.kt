/*
 * Dismisses the loading dialog when invoked, and INSTANCE exposes one shared instance as a static
 * field.
 */
package com.cydanix.dranolor.dranolor_api

import app.nornevex.LoadingDialogHelper

class ResetStateLambda : () -> Unit {
    override fun invoke() {
        LoadingDialogHelper.dismiss()
    }

    companion object {
        @JvmField
        val INSTANCE = ResetStateLambda()
    }
}
