package com.velneto.game.mining.component.subcomponent

import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import o0O0oOo.o0000O0O_2

/**
 * Subclassing fixes ZalvonorMsgBean as the superclass type argument, which reflection can read.
 */
class ZalvonorMsgTypeToken : o0000O0O_2<ZalvonorMsgBean>()
