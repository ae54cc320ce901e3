package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for "container_status_color" route key.
 */
class ContainerStatusColorType : TypeToken<Int>()
