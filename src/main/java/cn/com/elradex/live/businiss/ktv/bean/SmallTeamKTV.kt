/*
 * Holds a team KTV record: its ID, its selected-song count and a program.
 */
package cn.com.elradex.live.businiss.ktv.bean

import com.daltavia.core.common.bean.BaseBean
class SmallTeamKTV : BaseBean() {
    // 已选唱的总数
    var selected_count = 0

    var id: String? = null
    var program: KTVProgram? = null
}
