package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed Boolean. Its getType() result accompanies the "scroll_to_title_position" lookup.
 */
class ScrollToTitlePositionType : TypeToken<Boolean>()
