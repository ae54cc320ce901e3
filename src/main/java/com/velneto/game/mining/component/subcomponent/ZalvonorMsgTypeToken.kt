package com.velneto.game.mining.component.subcomponent

import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import com.google.gson.reflect.TypeToken
/**
 * Subclassing fixes ZalvonorMsgBean as the superclass type argument, which reflection can read.
 */
class ZalvonorMsgTypeToken : TypeToken<ZalvonorMsgBean>()
