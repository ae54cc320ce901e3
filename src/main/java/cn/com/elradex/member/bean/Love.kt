/*
 * Holds a pledge text with a status code starting at 0; status goes through Kotlin accessors,
 * while pledge is a plain field.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 单身誓言
 */
open class Love : BaseBean() {
    var status = 0
    @JvmField var pledge: String? = null
}
