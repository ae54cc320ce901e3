package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** An IM push telling that a friend's emoji interaction changed (EmojiChangeEvent, MakeFriendPushEvent). */
class IMEmojiChangeBean : BaseBean()
