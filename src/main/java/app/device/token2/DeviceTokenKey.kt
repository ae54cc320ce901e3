/*
 * Holds one shared logger tagged for device-token logging.
 */
package app.device.token2

import app.log4.Logger
import app.log4.LoggerFactory

object DeviceTokenKey {
    val KEY: Logger = LoggerFactory.createLogger("MlRisk:DeviceToken")
}
