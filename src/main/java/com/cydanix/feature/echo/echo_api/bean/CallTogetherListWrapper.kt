/*
 * Wraps a list of CallTogetherInfoBean, which stays null until set.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class CallTogetherListWrapper : BaseBean() {
    var list: List<CallTogetherInfoBean>? = null
}
