package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the detail "moment_id" lookup.
 */
class MomentIdType : TypeToken<String>()
