/*
 * Bean with one optional text field for an Alipay activity.
 */
package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean

class AliPayActivityBean : BaseBean() {
    var operation_tip: String? = null //公示内容
}
