package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.feature.moment.common.bean.Moment
import o0O0oOo.o0000O0O_2

/**
 * Typed Moment. Its OooO0o() result accompanies the preview "moment" lookup.
 */
class PreviewMomentType : o0000O0O_2<Moment>()
