package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Typed Boolean. Its getType() result accompanies the "container_immersive" lookup.
 */
class ContainerImmersiveType : TypeToken<Boolean>()
