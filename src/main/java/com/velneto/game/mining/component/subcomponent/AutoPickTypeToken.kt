package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageAutoPickBean
import com.google.gson.reflect.TypeToken
/**
 * 自动设置收割结果消息订阅
 */
class AutoPickTypeToken : TypeToken<GardenGameMessageAutoPickBean>()
