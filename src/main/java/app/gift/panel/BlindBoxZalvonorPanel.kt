package app.gift.panel

import com.daltavia.business.gift.common.panel.QuadeLio

/**
 * Blind-box tab data and zalvonor panel are refreshed by separate calls.
 */
interface BlindBoxZalvonorPanel : QuadeLio {
    fun refreshQuadeLioBlindBoxTabData()
    fun refreshZalvoNorPanel()
}
