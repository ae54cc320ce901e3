package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The reply of the moment module's friends query (moment/friends), read for its success only.
 */
class MomentQueryFriends : BaseBean()
