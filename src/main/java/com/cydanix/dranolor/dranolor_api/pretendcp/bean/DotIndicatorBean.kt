/*
 * Holds one indicator dot's selected state, which is false until set.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.bean

import com.daltavia.core.common.bean.BaseBean

class DotIndicatorBean : BaseBean() {

    var selected = false
}
