/*
 * Mutable holder of the panel's BGM flag and role; starts false and UNKNOWN.
 */
package ktv.state

import app.rtc.types.KtvRole
/**
 * KTV面板状态
 */
class KtvPanelState {
    var bgmEnabled: Boolean = false
    var role: KtvRole = KtvRole.UNKNOWN
}
