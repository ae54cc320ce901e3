/*
 * Nullable data holder with amount, description, creation timestamp and cost count fields.
 */
package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

class SendGiftRecord :BaseBean(){
    var amount :Int ?= 0
    var desc:String ?= null
    var created_timestamp:Long ?= null
    var cost_count :Int ?= 0
}
