package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed String. Its getType() result accompanies the preview "come_from" lookup.
 */
class PreviewComeFromType : TypeToken<String>()
