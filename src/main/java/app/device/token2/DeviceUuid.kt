/*
 * Random UUID string, generated once per process when this object is first accessed.
 */
package app.device.token2

import java.util.UUID

object DeviceUuid {
    val uuid: String = UUID.randomUUID().toString()
}
