package com.velneto.game.mining.component.subcomponent

import com.velneto.game.mining.bean.GardenGameMessageRefreshBean
import o0O0oOo.o0000O0O_2

/**
 * 种田游戏刷新消息订阅
 */
class RefreshTypeToken : o0000O0O_2<GardenGameMessageRefreshBean>()
