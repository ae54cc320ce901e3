/*
 * Data holder for a nullable count of unviewed likes, built on BaseBean.
 */
package cn.com.elradex.ui.home.bean

import com.daltavia.core.common.bean.BaseBean
class LikeMeCountBean : BaseBean() {

    /**
     * 未查看喜欢我人数
     */
    var unread_count: Int? = null
}
