package cn.com.elradex.live.common.bean

import com.app.base.bean.model.BaseBean

class TopicBean : BaseBean() {
    /**
     * Both fields nullable; a topic without an id keeps null, not 0.
     */
    var id: Int? = null
    var theme_name: String? = null
}
