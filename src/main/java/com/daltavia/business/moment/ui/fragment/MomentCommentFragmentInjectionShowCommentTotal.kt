package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Fixes o0000O0O_2's type argument to String for show_comment_total.
 */
class MomentCommentFragmentInjectionShowCommentTotal : o0000O0O_2<String>(){
}
