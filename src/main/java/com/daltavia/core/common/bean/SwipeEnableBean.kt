/*
 * Holds two nullable swipe permissions and two counts that start at -1.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class SwipeEnableBean : BaseBean() {
    var like: Boolean? = null
    var dislike: Boolean? = null
    var like_count: Int = -1
    var dislike_count: Int = -1
}
