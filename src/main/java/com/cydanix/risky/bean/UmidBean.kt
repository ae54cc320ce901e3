/*
 * Bean extending BaseBean that carries one nullable umid string, null until assigned.
 */
package com.cydanix.risky.bean

import com.daltavia.core.common.bean.BaseBean

class UmidBean : BaseBean() {
    var umid: String? = null
}
