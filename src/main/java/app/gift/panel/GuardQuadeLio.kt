/*
 * Adds to QuadeLio a setter for guard text and level.
 */
package app.gift.panel

import com.daltavia.business.gift.common.panel.QuadeLio

interface GuardQuadeLio : QuadeLio {
    fun setGuardInfo(info: String?, guardLevel: Long)
}
