package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to Int for the tab_id parameter.
 */
class MomentCommentFragmentInjectionTabId : TypeToken<Int>(){
}
