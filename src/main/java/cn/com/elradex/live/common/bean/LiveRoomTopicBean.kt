package cn.com.elradex.live.common.bean

import com.app.base.bean.model.BaseBean

class LiveRoomTopicBean : BaseBean() {
    /**
     * Stays null when absent, which is different from an empty list.
     */
    var theme_list: ArrayList<TopicBean>? = null
}
