package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageRipeTimeChangeBean
import o0O0oOo.o0000O0O_2

/**
 * 土地成熟时间消息订阅
 */
class RipeTimeTypeToken : o0000O0O_2<GardenGameMessageRipeTimeChangeBean>()
