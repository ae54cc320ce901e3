package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Type and tags of young users. */
class TypeAndTagsBean : BaseBean() {
    var loveMale: List<String>? = null
    var lovefemale: List<String>? = null
    var mateMale: List<String>? = null
    var matefemale: List<String>? = null
    var chatMale: List<String>? = null
    var chatfemale: List<String>? = null
    var treeholeMale: List<String>? = null
    var treeholefemale: List<String>? = null
}
