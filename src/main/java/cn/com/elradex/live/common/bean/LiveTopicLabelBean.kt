/*
 * Wraps a nullable list of TopicLabelBean, the items that LiveSetLabelsAdapter shows.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class LiveTopicLabelBean : BaseBean() {
    var label_list: ArrayList<TopicLabelBean>? = null
}
