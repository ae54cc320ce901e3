package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for show_comment_total.
 */
class MomentCommentFragmentInjectionShowCommentTotal : TypeToken<String>(){
}
