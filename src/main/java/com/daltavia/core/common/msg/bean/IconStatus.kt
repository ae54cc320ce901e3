/*
 * Holds a member's squad level and round count, shown as icon state.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class IconStatus : BaseBean() {
    var small_team_depth: Int? = 0 // 加入的小队 level
    var small_team_rounds: Int = 0 // 小队轮次
}
