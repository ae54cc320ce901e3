/*
 * Holds two limits; leader_limit copies limit's value at construction, so it starts at 0.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class InterceptMaleLikeLimit : BaseBean() {
    val limit: Int? = 0
    val leader_limit: Int? = limit
}
