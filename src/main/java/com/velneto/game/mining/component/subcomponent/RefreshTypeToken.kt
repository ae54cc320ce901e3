package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageRefreshBean
import com.google.gson.reflect.TypeToken
/**
 * 种田游戏刷新消息订阅
 */
class RefreshTypeToken : TypeToken<GardenGameMessageRefreshBean>()
