package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * setting may be null, which differs from an empty list.
 */
class SpinePetConfig : BaseBean() {

    var setting: List<DressConfig>? = null
    /** The spine resource package of the pet and its md5. */
    var download_url: String? = null
    var md5: String? = null
    /** How often a day the pet may show a guide line, and the lines to pick from. */
    var pet_guide_config: PetGuideConfig? = null

    class PetGuideConfig : BaseBean() {
        var max_show_num: Int? = null
        var guide_list: List<com.cydanix.core.common.data.live.PetGuide>? = null
    }
}
