/*
 * Plain bean of room-closing figures; each one defaults to zero.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class CloseRoom : BaseBean() {
    var liked = 0
    var live_duration = 0L
    var live_mic_count = 0
    var match = 0
    var total_audience = 0
}
