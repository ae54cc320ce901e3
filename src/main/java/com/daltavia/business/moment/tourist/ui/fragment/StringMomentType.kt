package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the "string_moment" lookup.
 */
class StringMomentType : TypeToken<String>()
