/*
 * Holds tag count bounds, 0 to 100 unless set otherwise.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class TagsConf : BaseBean() {
    var min_num: Int = 0
    var max_num: Int = 100
}
