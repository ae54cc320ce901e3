/*
 * Gson TypeToken whose type describes MomentCardView.CardModel for the "model" value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.view.MomentCardView

class ModelTypeToken : TypeToken<MomentCardView.CardModel>()
