package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.ReplyNotification
import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "meta_type" route key.
 */
class MetaTypeType : TypeToken<ReplyNotification.MetaType>()
