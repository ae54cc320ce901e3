package com.velneto.game.mining.bean

/**
 * GARDEN_REFRESH 推送：内容不读取，只触发刷新
 */
class GardenGameMessageRefreshBean
