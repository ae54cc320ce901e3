package cn.com.elradex.member.bean

import lib.app.core.base.bean.BaseBean

class RoomTag : BaseBean() {
    @JvmField
    var label: String? = null
}
