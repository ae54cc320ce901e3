/*
 * Wraps a nullable list of TopicBean entries.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class LiveRoomTopicBean : BaseBean() {
    var theme_list: ArrayList<TopicBean>? = null
}
