/*
 * Factory function that creates a fresh LoopAnimController on each call.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.garden.ui.LoopAnimController

internal object ObjectFactory : () -> LoopAnimController {

    override fun invoke(): LoopAnimController {
        return LoopAnimController()
    }

}
