package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.bean.ReplyNotification
import com.google.gson.reflect.TypeToken
/**
 * Typed MetaType. Its getType() result accompanies the "meta_type" lookup.
 */
class ReplyMetaType : TypeToken<ReplyNotification.MetaType>()
