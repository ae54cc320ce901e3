package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Fixes o0000O0O_2's type argument to String for comment_id.
 */
class MomentCommentFragmentInjectionCommentId : o0000O0O_2<String>(){
}
