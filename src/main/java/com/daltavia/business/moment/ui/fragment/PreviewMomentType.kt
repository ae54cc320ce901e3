package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "moment" route key.
 */
class PreviewMomentType : TypeToken<com.daltavia.feature.moment.common.bean.Moment>()
