package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for delete_comment_from_page.
 */
class MomentCommentFragmentInjectionDeleteCommentFromPage : TypeToken<String>(){
}
