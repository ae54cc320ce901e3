package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for the ext5 parameter.
 */
class MomentCommentFragmentInjectionExt5 : TypeToken<String>(){
}
