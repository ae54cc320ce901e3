package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageAutoPickBean
import o0O0oOo.o0000O0O_2

/**
 * 自动设置收割结果消息订阅
 */
class AutoPickTypeToken : o0000O0O_2<GardenGameMessageAutoPickBean>()
