/*
 * Holds one logger for the "msg:msg-common" module, created once when the object is first used.
 */
package app.msg.client

import app.log6.LogFacade

object MsgCommonHolder {
    val logger = LogFacade.newModule("msg:msg-common")
}
