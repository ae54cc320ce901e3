/*
 * Holds one id and name entry, and the data class compares entries by both values.
 */
package cn.com.elradex.mine.editInfo.bean

import com.daltavia.core.common.bean.BaseBean

data class MineSchoolListBean(var id: Int, var name: String) : BaseBean()
