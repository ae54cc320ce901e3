/*
 * Nullable text fields that a Product holds in its data property.
 */
package com.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

class DataBean : BaseBean() {
    var pro_type: String? = null
    var image: String? = null
    var title: String? = null
    var pro_key: String? = null
    var badge: String? = null
}
