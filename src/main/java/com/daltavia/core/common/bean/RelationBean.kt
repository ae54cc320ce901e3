/*
 * Describes one relation by a nullable creation time, a nullable type code and a sub type starting
 * at 0; the constants give type codes 0 to 4.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class RelationBean : BaseBean() {

    // 喜欢：1 喜欢我：2 好友：3 黑名单：4
    companion object {
        const val RELATION_TYPE_I_LIKE = 1
        const val RELATION_TYPE_LIKE_ME = 2
        const val RELATION_TYPE_FRIEND = 3
        const val RELATION_TYPE_BLACK = 4
        const val RELATION_TYPE_DEFAULT = 0
    }

    var createTime: String? = null
    var type: Int? = null
    var sub_type: Int = 0
}
