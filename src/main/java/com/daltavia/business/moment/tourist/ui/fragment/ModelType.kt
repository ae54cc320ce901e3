package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.view.MomentCardView
import o0O0oOo.o0000O0O_2

/**
 * Typed CardModel. Its OooO0o() result accompanies the "model" lookup.
 */
class ModelType : o0000O0O_2<MomentCardView.CardModel>()
