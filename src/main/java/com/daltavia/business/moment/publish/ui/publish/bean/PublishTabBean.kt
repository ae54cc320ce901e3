/*
 * Names one publish tab and whether it is selected, which is false by default.
 */
package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Description: 发布的tab
 */
class PublishTabBean : BaseBean() {

    var name: String? = null
    var selected: Boolean = false
}
