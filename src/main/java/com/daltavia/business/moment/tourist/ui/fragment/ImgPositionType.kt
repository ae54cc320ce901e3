package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed Int. Its getType() result accompanies the "img_position" lookup.
 */
class ImgPositionType : TypeToken<Int>()
