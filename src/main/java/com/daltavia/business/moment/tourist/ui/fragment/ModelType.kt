package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.view.MomentCardView
import com.google.gson.reflect.TypeToken
/**
 * Typed CardModel. Its getType() result accompanies the "model" lookup.
 */
class ModelType : TypeToken<MomentCardView.CardModel>()
