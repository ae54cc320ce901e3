/*
 * Pairs a program ID with a playback position that defaults to 0.
 */
package cn.com.elradex.live.businiss.ktv.bean

import com.daltavia.core.common.bean.BaseBean
class STOfflineMixingPosition : BaseBean() {
    // 节目ID
    var program_id: String? = null

    // 播放位置
    var position = 0
}
