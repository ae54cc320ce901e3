/*
 * Factory function returning a new RedPacketTaskModel on every invocation.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.feature.redpacket.RedPacketTaskModel

internal object ViewDataFactory : () -> RedPacketTaskModel {

    override fun invoke(): RedPacketTaskModel {
        return RedPacketTaskModel()
    }

}
