package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the detail "come_from" lookup.
 */
class ComeFromType : TypeToken<String>()
