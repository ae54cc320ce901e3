/*
 * Holds a nullable integer type and a string creation time, both initially null.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean

class RelationBean : BaseBean() {
    var type: Int? = null
    var createTime: String? = null
}
