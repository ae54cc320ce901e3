/*
 * Record of seven nullable strings, one each for the ear, face, neck, clothe, pants, tail and
 * background slots of a pet dress. The setters are private, so outside code can only read them.
 */
package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

class Slots : BaseBean() {
    var PET_DRESS_SLOT_EAR: String? = null
        private set
    var PET_DRESS_SLOT_FACE: String? = null
        private set
    var PET_DRESS_SLOT_NECK: String? = null
        private set
    var PET_DRESS_SLOT_CLOTHE: String? = null
        private set
    var PET_DRESS_SLOT_PANTS: String? = null
        private set
    var PET_DRESS_SLOT_TAIL: String? = null
        private set
    var PET_DRESS_SLOT_BACKGROUND: String? = null
        private set
}
