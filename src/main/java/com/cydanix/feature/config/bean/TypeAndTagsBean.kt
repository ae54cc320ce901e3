package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The preset barrage texts of each category (echo_list_text), one list per category and sex. */
class TypeAndTagsBean : BaseBean() {
    var loveMale: MutableList<Data>? = null
    var lovefemale: MutableList<Data>? = null
    var mateMale: MutableList<Data>? = null
    var matefemale: MutableList<Data>? = null
    var chatMale: MutableList<Data>? = null
    var chatfemale: MutableList<Data>? = null
    var treeholeMale: MutableList<Data>? = null
    var treeholefemale: MutableList<Data>? = null

    /** One preset text. */
    class Data : BaseBean() {
        var content: String? = null
    }
}
