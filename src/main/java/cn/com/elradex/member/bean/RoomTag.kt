/*
 * Holds one nullable label for a room tag, null until assigned.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class RoomTag : BaseBean() {
    @JvmField
    var label: String? = null
}
