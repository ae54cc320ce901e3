package com.daltavia.business.moment.ui.fragment

import com.daltavia.feature.moment.common.bean.Moment
import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to Moment for the moment parameter.
 */
class MomentCommentFragmentInjectionMoment : TypeToken<Moment>(){
}
