package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.ReplyNotification
import o0O0oOo.o0000O0O_2

/**
 * Its OooO0o() result is passed for the "meta_type" route key.
 */
class MetaTypeType : o0000O0O_2<ReplyNotification.MetaType>()
