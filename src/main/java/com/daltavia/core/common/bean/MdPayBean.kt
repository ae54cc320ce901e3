/*
 * Holds prices and a gift id; only free_chat_price is non-null, defaulting to 0.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class MdPayBean : BaseBean() {
    var free_chat_price = 0
    var live_call_price: Int? = null
    var hua_gift_id: Int? = null
    var hua_gift_price: Int? = null
}
