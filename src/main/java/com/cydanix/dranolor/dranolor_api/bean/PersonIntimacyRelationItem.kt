package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.Pet
import com.daltavia.core.common.bean.BaseBean

/**
 * The relation between two members on the mics (uids: the pair): its kind, its connecting line
 * images, the hand hold state and the pet they keep.
 */
class PersonIntimacyRelationItem : BaseBean() {
    var uids: List<String> = emptyList()
    var intimacy_relation: Int? = null
    var only_for_cp: Boolean? = null
    var hand_hold_status: Int = 0
    var zalvonor_connect_img: String? = null
    /** The token (信物) the pair's relation was made with, and its line image. */
    var zalvonor: com.cydanix.core.common.data.zalvonor.ZalvonorRes? = null
    var mentor: Mentor? = null
    var pet: Pet? = null

    /** The mentor line between the pair. */
    class Mentor : BaseBean() {
        var line_img: String? = null
    }
}
