package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** An IM push about a new friend made (MakeFriendPushEvent); subscribers only refresh on it. */
class IMMakeFriendPush : BaseBean()
