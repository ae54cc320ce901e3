/*
 * Gson TypeToken whose type describes Boolean for the "scroll_to_title_position" value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class ScrollToTitlePositionTypeToken : TypeToken<Boolean>()
