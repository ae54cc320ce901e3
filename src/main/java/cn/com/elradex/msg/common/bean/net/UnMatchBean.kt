/*
 * Carries the nullable target given at construction and a feel value defaulting to 2.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean

class UnMatchBean(var target: String?) : BaseBean() {

    var feel: Int = 2
}
