/*
 * Global mutable flags: whether tokens are enabled, and their KtvRole source, which defaults to
 * UNKNOWN.
 */
package app.device.state

import app.rtc.types.KtvRole
object TokenState {
    var enabled: Boolean = false
    var tokenSource: KtvRole = KtvRole.UNKNOWN
}
