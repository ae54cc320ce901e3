package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for "container_immersive" route key.
 */
class ContainerImmersiveType : TypeToken<Boolean>()
