package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.feature.moment.common.bean.Moment
import com.google.gson.reflect.TypeToken
/**
 * Typed Moment. Its getType() result accompanies the detail "moment" lookup.
 */
class DetailMomentType : TypeToken<Moment>()
