/*
 * Describes a room's settings: lock flag, mode and type codes, title theme and extra data.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

open class MomentLivingRoomInfoBean : BaseBean() {
	var id: Int? = 0
	var lock_state: Boolean = false
	var mode: Int? = null
	var room_type: Int? = null
	var title_theme: String? = null
	var ext: MomentLiveExtBean? = null
}
