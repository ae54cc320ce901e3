/*
 * Request body holding act, default 1, and an optional uid list.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

class CardRequestBody(
    var act: Int = 1,
    var extend_uid: ArrayList<String>? = null
    /* 对象id */
) : BaseBean()
