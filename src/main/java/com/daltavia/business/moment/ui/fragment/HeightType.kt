package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "height" route key.
 */
class HeightType : TypeToken<Int>()
