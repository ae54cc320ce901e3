/*
 * Wraps a nullable list of TtFirstTag values in a BaseBean.
 */
package com.cydanix.member.ttcard.bean

import com.cydanix.core.common.data.member.TtFirstTag
import com.daltavia.core.common.bean.BaseBean

class TtFirstTagWrapper : BaseBean() {
    var list: List<TtFirstTag>? = null
}
