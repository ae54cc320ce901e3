package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageRipeTimeChangeBean
import com.google.gson.reflect.TypeToken
/**
 * 土地成熟时间消息订阅
 */
class RipeTimeTypeToken : TypeToken<GardenGameMessageRipeTimeChangeBean>()
