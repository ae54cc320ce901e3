package com.daltavia.business.moment.ui.fragment

import o0O0oOo.o0000O0O_2

/**
 * Fixes o0000O0O_2's type argument to Int for from_love_space.
 */
class MomentCommentFragmentInjectionFromLoveSpace : o0000O0O_2<Int>(){
}
