/*
 * Wraps an optional list of SendGiftRecord entries in a BaseBean holder.
 */
package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

class SendGiftRecordList :BaseBean(){
    var record_list :List<SendGiftRecord> ?= null
}
