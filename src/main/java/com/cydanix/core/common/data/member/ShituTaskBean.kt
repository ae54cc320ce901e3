package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * One task of a mentor's student: its title and description, and how far it is (progress of completion).
 */
class ShituTaskBean : BaseBean() {
    var title: String? = null
    var desc: String? = null
    var progress: Int = 0
    var completion: Int = 0
}
