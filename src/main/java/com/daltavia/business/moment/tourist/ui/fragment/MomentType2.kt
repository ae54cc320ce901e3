package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.feature.moment.common.bean.Moment
import o0O0oOo.o0000O0O_2

/**
 * Typed Moment. Its OooO0o() result accompanies the detail "moment" lookup.
 */
class MomentType2 : o0000O0O_2<Moment>()
