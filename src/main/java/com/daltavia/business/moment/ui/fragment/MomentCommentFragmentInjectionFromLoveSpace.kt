package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to Int for from_love_space.
 */
class MomentCommentFragmentInjectionFromLoveSpace : TypeToken<Int>(){
}
