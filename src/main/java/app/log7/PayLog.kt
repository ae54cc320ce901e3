/*
 * Holds the single shared logger for the core-pay module, used by payment code.
 */
package app.log7

import app.log6.LogFacade

/**
 * 支付模块日志
 */
internal object PayLog {
    val logger = LogFacade.newModule("core-pay")
}
