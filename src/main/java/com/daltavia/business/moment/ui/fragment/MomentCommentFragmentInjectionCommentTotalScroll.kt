package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for comment_total_scroll.
 */
class MomentCommentFragmentInjectionCommentTotalScroll : TypeToken<String>(){
}
