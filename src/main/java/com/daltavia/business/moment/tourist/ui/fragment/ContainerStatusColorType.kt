package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed Int. Its getType() result accompanies the "container_status_color" lookup.
 */
class ContainerStatusColorType : TypeToken<Int>()
