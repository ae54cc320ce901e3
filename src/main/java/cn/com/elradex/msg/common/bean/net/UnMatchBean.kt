package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean as b

class UnMatchBean(var target: String?) : b() {

    /**
     * Defaults to 2 unless overwritten; target may be null from construction.
     */
    var feel: Int = 2
}
