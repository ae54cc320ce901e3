/*
 * Bean holding an out_trade_no string and a nullable string-to-string HashMap.
 */
package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.HashMap

class H5PayResponse : BaseBean() {
    var out_trade_no: String? = null
    var fake_wechat_pay: HashMap<String, String>? = null
}
