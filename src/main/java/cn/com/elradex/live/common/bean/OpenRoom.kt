package cn.com.elradex.live.common.bean

import com.app.base.bean.model.BaseBean

class OpenRoom : BaseBean() {
    /**
     * Defaults to false when not set.
     */
    var open = false
}
