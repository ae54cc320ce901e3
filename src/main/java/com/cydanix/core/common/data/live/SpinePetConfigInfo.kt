package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The pet's interplay choice (/members/v1/pet/interplay/choice), cached by PetConfigCache.
 */
class SpinePetConfigInfo : BaseBean() {
    var interplays: List<InterPlayConfig>? = null
}
