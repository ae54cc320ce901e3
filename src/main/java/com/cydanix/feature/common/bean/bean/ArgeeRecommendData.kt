package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** The data of an accepted friend recommendation that comes with MakeFriendPushEvent. */
class ArgeeRecommendData : BaseBean()
