/*
 * Holds one nullable rules text string, which is null until a value is assigned.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABMaleRedPackage : BaseBean() {
    var rules_text: String? = null
}
