/*
 * Holds one nullable sign string, which stays null until it is assigned.
 */
package com.cydanix.feature.login.alipay.bean

import com.daltavia.core.common.bean.BaseBean

class AlipaySignBean : BaseBean() {
    var sign_str: String? = null
}
