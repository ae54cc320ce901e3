package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.bean.ReplyNotification
import o0O0oOo.o0000O0O_2

/**
 * Typed MetaType. Its OooO0o() result accompanies the "meta_type" lookup.
 */
class ReplyMetaType : o0000O0O_2<ReplyNotification.MetaType>()
