package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "width" route key.
 */
class WidthType : TypeToken<Int>()
