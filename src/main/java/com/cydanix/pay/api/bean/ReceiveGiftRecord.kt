/*
 * Nullable data holder with amount, cost type, creation timestamp and description fields.
 */
package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

class ReceiveGiftRecord :BaseBean(){
    var amount :Int ?= 0
    var cost_type :Int ?= 0
    var created_timestamp:Long ?= null
    var desc:String?= null
}
