/*
 * Holds one user's display data, online flag and relation code, plus room details when present.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * Every constructor parameter has a default, so it can be built with no arguments.
 */
class MomentLivingRoomBean(
	var nickname: String = "",
	var id: String? = null,
	var member_id: String? = null,
	var avatar_url: String = "",
	var online: Boolean = false,
	var relation: Int = 0,
	var room: MomentLivingRoomInfoBean? = null
) : BaseBean()
