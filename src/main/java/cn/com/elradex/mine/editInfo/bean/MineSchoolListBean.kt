package cn.com.elradex.mine.editInfo.bean

import g.y.d.b.d.b

/**
 * Equality needs both id and name to match; same id, other name differs.
 */
data class MineSchoolListBean(var id: Int, var name: String) : b()
