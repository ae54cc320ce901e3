/*
 * Holds two nullable Long counts, piglet_num and total_count, both defaulting to zero.
 */
package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

class RoseResponse : BaseBean(){
    var piglet_num :Long ?= 0
    var total_count:Long ?= 0
}
