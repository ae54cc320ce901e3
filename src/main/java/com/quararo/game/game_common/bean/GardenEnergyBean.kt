/*
 * Carries the current play energy and the claimable cp planet energy, both starting at zero.
 */
package com.quararo.game.game_common.bean

import com.daltavia.core.common.bean.BaseBean

class GardenEnergyBean : BaseBean () {
    /**
     * 当前玩法能量
     */
    var energy = 0L

    /**
     * 可以领取的cp星球能量
     */
    var can_get_cp_reward = 0L
}
