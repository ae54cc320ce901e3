package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.view.MomentCardView
import com.google.gson.reflect.TypeToken
/**
 * Fixes TypeToken's type argument to CardModel for the model parameter.
 */
class MomentCommentFragmentInjectionModel : TypeToken<MomentCardView.CardModel>(){
}
