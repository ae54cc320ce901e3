package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.view.MomentCardView
import o0O0oOo.o0000O0O_2

/**
 * Fixes o0000O0O_2's type argument to CardModel for the model parameter.
 */
class MomentCommentFragmentInjectionModel : o0000O0O_2<MomentCardView.CardModel>(){
}
