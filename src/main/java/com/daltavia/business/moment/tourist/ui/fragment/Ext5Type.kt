package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the "ext5" lookup.
 */
class Ext5Type : TypeToken<String>()
