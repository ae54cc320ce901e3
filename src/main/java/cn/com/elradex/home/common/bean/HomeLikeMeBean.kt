/*
 * Total and unread counts; both stay null when not supplied.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

class HomeLikeMeBean : BaseBean() {

    var total_count: Int? = null
    var unread_count: Int? = null
}
