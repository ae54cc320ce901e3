package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Its OooO0o() result is passed for the "moment" route key.
 */
class MomentType2 : o0000O0O_2<com.daltavia.feature.moment.common.bean.Moment>()
