package app.gift.panel

import com.daltavia.business.gift.common.panel.QuadeLio

/**
 * 礼物面板视图接口（标记接口）。
 */
interface QuadeLioView : QuadeLio
