/*
 * Pairs a pet id, defaulting to 0, with an optional InterPlayConfig.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetTouchRequestBean : BaseBean() {
	var pet_id: Int? = 0
    var interplay: InterPlayConfig? = null
}
