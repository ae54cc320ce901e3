package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for the rid parameter.
 */
class MomentCommentFragmentInjectionRid : TypeToken<String>(){
}
