package cn.com.elradex.msg.common.bean.net

import g.u.c.b.d.b

class UnMatchBean(var target: String?) : b() {

    /**
     * Defaults to 2 unless overwritten; target may be null from construction.
     */
    var feel: Int = 2
}
