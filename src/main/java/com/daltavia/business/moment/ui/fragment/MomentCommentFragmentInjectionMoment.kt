package com.daltavia.business.moment.ui.fragment

import com.daltavia.feature.moment.common.bean.Moment
import o0O0oOo.o0000O0O_2

/**
 * Fixes o0000O0O_2's type argument to Moment for the moment parameter.
 */
class MomentCommentFragmentInjectionMoment : o0000O0O_2<Moment>(){
}
