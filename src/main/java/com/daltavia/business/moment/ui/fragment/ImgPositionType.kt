package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "img_position" route key.
 */
class ImgPositionType : TypeToken<Int>()
