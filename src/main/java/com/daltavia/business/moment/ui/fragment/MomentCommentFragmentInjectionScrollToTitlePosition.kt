package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for scroll_to_title_position.
 */
class MomentCommentFragmentInjectionScrollToTitlePosition : TypeToken<String>(){
}
