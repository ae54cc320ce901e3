/*
 * Holds the fields of a server response in one mutable bean; callers read whichever fields apply,
 * and errorDetail picks one message to show.
 */
package com.daltavia.core.common.api

import app.common.util.isNullish
import app.util7.JsonUtils
import com.daltavia.core.common.bean.BaseBean

class ApiResult : BaseBean() {

    var errcode = 0
    var code = 0
    var msg: String? = null
    var errmsg: String? = null
    var error: String? = null
    var url: String? = null
    var toast: String? = null
    var result: String? = null
    var ok = false
    var is_cupid = false
    var rank = 0
    var fromPage: String? = null
    var rose_count = 0
    /**
     * Checks toast, error, msg and errmsg in that order and returns the first that is not nullish;
     * e.g. toast nullish and error "busy" gives "busy", and all four nullish gives null.
     */
    val errorDetail: String? get() = if (!toast.isNullish()) toast else if (!error.isNullish()) error else if (!msg.isNullish()) msg else if (!errmsg.isNullish()) errmsg else null
    var face = false
    var decorate = false
    var real_name: String? = null
    var info: String? = null
    var unLockMoney = 0
    var token: String? = null
    var status: String? = null
    var scene: String? = null
    var is_appeal = false
    var appeal_status = -1
    var appeal_title: String? = null
    var appeal_text: String? = null
    var mode: String? = null
    var source = 0
    var hint: String? = null
    var vip_guide_pop_up = 0
    var data: DataBean? = null
    var chat_id: String? = null
    override fun toString(): String {
        // Unlike BaseBean.toString, there is no catch here, so an exception from JsonUtils reaches
        // the caller.
        return JsonUtils.toJson(this)
    }
}
