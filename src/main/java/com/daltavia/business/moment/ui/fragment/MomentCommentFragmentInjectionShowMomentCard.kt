package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to String for show_moment_card.
 */
class MomentCommentFragmentInjectionShowMomentCard : TypeToken<String>(){
}
