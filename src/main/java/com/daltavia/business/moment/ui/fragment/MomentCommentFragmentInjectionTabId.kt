package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Fixes o0000O0O_2's type argument to Int for the tab_id parameter.
 */
class MomentCommentFragmentInjectionTabId : o0000O0O_2<Int>(){
}
